package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds an image, a frame and four radio buttons, stored as passed.
 */
public abstract class RadioPanelBase extends ViewDataBinding {
    /**
     * Set in a static block, so it is not a compile-time constant and is read at run time.
     */
    public static final int NONE;

    /**
     * The same value as NONE; the activities read it before inflating their layout.
     */
    public static final int STATIC_MARKER = 0;

    public final ImageView imageView;

    public final FrameLayout frameLayout;

    public final RadioButton radioButton0;

    public final RadioButton radioButton1;

    public final RadioButton radioButton2;

    public final RadioButton radioButton3;

    static {
        NONE = 0;
    }

    public RadioPanelBase(Object component, View root, ImageView imageView, FrameLayout frameLayout, RadioButton radioButton0, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3) {
        super(component, root, 0);

        this.imageView = imageView;

        this.frameLayout = frameLayout;

        this.radioButton0 = radioButton0;

        this.radioButton1 = radioButton1;

        this.radioButton2 = radioButton2;

        this.radioButton3 = radioButton3;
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
