/*
 * Holds the quit dialog's two text buttons, its ad container and its linear root as public final
 * fields. The subclass fills them from mapped views and passes zero observable fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractQuitDialogBinding extends ViewDataBinding {
  public final TextView btnNo;

  public final TextView btnYes;

  public final FrameLayout nativeAdFrameLayoutQuit;

  public final LinearLayout rootLayout;

  public AbstractQuitDialogBinding(Object bindingComponent, View root_,
      TextView btnNo, TextView btnYes, FrameLayout nativeAdFrameLayoutQuit,
      LinearLayout rootLayout) {
    super(bindingComponent, root_, 0);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.nativeAdFrameLayoutQuit = nativeAdFrameLayoutQuit;
    this.rootLayout = rootLayout;
  }

  // The layout binds no observable fields or variables.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns false for every variable id, so setting a variable by id never reaches any view.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
