/*
 * Base for the radio dialog binding, which keeps no view fields. Both constructors tell
 * ViewDataBinding there are zero observable fields, and the overrides refuse every field change
 * and variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractRadioDialogBinding extends ViewDataBinding {
  public AbstractRadioDialogBinding(Object bindingComponent, View root_) {
    super(bindingComponent, root_, 0);
  }

  public AbstractRadioDialogBinding(Object bindingComponent, View root_, int localFieldCount,
      LottieAnimationView animation, TextView warning) {
    super(bindingComponent, root_, 0);
  }

  // The layout binds no observable fields or variables.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returning false tells callers the variable id was not accepted.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
