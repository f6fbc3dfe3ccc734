/*
 * Holds final references to seven views of one layout, which a concrete subclass's constructor
 * passes in after it maps the inflated view tree. The class reports that it binds no observable
 * fields and accepts no variables, so the layout's views are only ever reached through these
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ControlCenterBaseBinding extends ViewDataBinding {
  public final ImageView sizeGuideImg;
  public final ImageView btnBack;
  public final ConstraintLayout cl;
  public final FrameLayout nativeAdFrameLayout;
  public final RadioButton radio0;
  public final RadioButton radio1;

  public final RadioButton radio2;

  /**
   * The parameters differ from the field order, with sizeGuideImg last, so callers must pass views in
   * this order.
   */
  public ControlCenterBaseBinding(Object component, View root,
                                  ImageView btnBack, ConstraintLayout cl
      , FrameLayout nativeAdFrameLayout, RadioButton radio0
      , RadioButton radio1, RadioButton radio2, ImageView sizeGuideImg) {
    // Passing 0 as the local field count means no observable fields are registered for change
    // tracking. This matches onFieldChange returning false.
    super(component, root, 0);
    this.btnBack = btnBack;
    this.cl = cl;
    this.nativeAdFrameLayout = nativeAdFrameLayout;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.sizeGuideImg = sizeGuideImg;
  }

  // The layout binds no observable fields or variables.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // False tells the caller that the variable id was not accepted, and this holds for every id.
    return false;
  }
}
