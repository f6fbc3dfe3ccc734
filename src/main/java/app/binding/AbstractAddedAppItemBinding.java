/*
 * Base class for the binding of a row showing an added app. A subclass such as AddedAppItemBinding
 * finds the four views with mapBindings, casts them and passes them here, where they are kept as
 * public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAddedAppItemBinding extends ViewDataBinding {
  public final ImageView btnRemoveApp;

  public final ConstraintLayout clAppName;

  public final ImageView imageViewAppIcon;

  public final TextView tvAppName;

  /**
   * AddedAppItemBinding passes its slot 0, the layout root, as clAppName, so that field is the
   * row's root view typed as a ConstraintLayout.
   */
  public AbstractAddedAppItemBinding(Object bindingComponent, View root_,
      ImageView btnRemoveApp, ConstraintLayout clAppName, ImageView imageViewAppIcon,
      TextView tvAppName) {
    // Zero observable local fields are tracked.
    super(bindingComponent, root_, 0);
    this.btnRemoveApp = btnRemoveApp;
    this.clAppName = clAppName;
    this.imageViewAppIcon = imageViewAppIcon;
    this.tvAppName = tvAppName;
  }

  // The layout binds no observable fields or variables.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable took the id.
    return false;
  }
}
