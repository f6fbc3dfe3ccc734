package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views that subclasses share. Each field is final and set once in the constructor.
 */
public abstract class ControlCenterBaseBinding extends ViewDataBinding {
  public final ImageView iconImage;
  public final ImageView mainImage;
  public final ConstraintLayout mainLayout;
  public final FrameLayout contentFrame;
  public final RadioButton radioFirst;
  public final RadioButton radioSecond;

  public final RadioButton radioThird;

  public static final int NO_FLAGS;

  static {
    NO_FLAGS = 0;
  }

  /**
   * The parameters differ from the field order, with iconImage last, so callers must pass views in
   * this order.
   */
  public ControlCenterBaseBinding(Object component, View root,
                                  ImageView mainImage, ConstraintLayout mainLayout
      , FrameLayout contentFrame, RadioButton radioFirst
      , RadioButton radioSecond, RadioButton radioThird, ImageView iconImage) {
    // Passes zero observable fields, so the base registers no change listeners.
    super((Object) component, root, 0);
    this.mainImage = mainImage;
    this.mainLayout = mainLayout;
    this.contentFrame = contentFrame;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioThird = radioThird;
    this.iconImage = iconImage;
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
