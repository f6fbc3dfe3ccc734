package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractContainerBinding extends ViewDataBinding {
  public final ConstraintLayout cl;

  public AbstractContainerBinding(Object bindingComponent, View root_,
      ConstraintLayout root) {
    super(bindingComponent, root_, 0);
    // The root parameter is stored as cl; zero observable fields are tracked.
    this.cl = root;
  }
}
