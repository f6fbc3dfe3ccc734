package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public AbstractContainerBinding(Object bindingComponent, View root_,
      ConstraintLayout root) {
    super(bindingComponent, root_, 0);
    // The root parameter is stored as rootLayout; zero observable fields are tracked.
    this.rootLayout = root;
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
