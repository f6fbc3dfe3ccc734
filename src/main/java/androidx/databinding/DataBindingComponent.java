package androidx.databinding;

/**
 * The data-binding compiler generates this interface in each app build (it is in no library artifact). This app declares
 * no binding adapters that need a component, so it has no methods.
 */
public interface DataBindingComponent {
}
