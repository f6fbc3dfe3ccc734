package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleViewBinding extends ViewDataBinding {
  /**
   * Typed View so either constructor's view fits; AddItemBinding casts it back to
   * ConstraintLayout.
   */
  public final View root;

  public AbstractSingleViewBinding(Object bindingComponent, View root_,
      RadioButton radio2) {
    super(bindingComponent, root_, 0);
    this.root = radio2;
  }

  public AbstractSingleViewBinding(Object bindingComponent, View root_,
      ConstraintLayout clAllAppsList) {
    super(bindingComponent, root_, 0);
    this.root = clAllAppsList;
  }

  // The layout binds no observable fields or variables.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
