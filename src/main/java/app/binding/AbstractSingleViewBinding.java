package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleViewBinding extends ViewDataBinding {
  /**
   * Typed View so either constructor's root fits; AddItemBinding casts it back to
   * ConstraintLayout.
   */
  public final View root;

  public AbstractSingleViewBinding(Object bindingComponent, View root_,
      RadioButton root) {
    super(bindingComponent, root_, 0);
    this.root = root;
  }

  public AbstractSingleViewBinding(Object bindingComponent, View root_,
      ConstraintLayout root) {
    super(bindingComponent, root_, 0);
    this.root = root;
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
