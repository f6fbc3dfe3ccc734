package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. The data-binding compiler generates it in each app build (it is in no
 * library artifact): it joins the app's own mapper, whose dependencies bring in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new com.bradator.secure.ioscontrolcenter.DataBinderMapperImpl());
  }
}
