package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * The four radio options are fixed by position: option0Radio through option3Radio take the third
 * to sixth constructor arguments in order.
 */
public abstract class ColorPickerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView backButton;
    public final FrameLayout nativeAdContainer;
    public final RadioButton option0Radio;
    public final RadioButton option1Radio;
    public final RadioButton option2Radio;
    public final RadioButton option3Radio;

    public ColorPickerBaseBinding(Object obj, View view, ImageView imageView, FrameLayout frameLayout, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        // Fields are final and set only in this constructor.
        super(obj, view, 0);
        this.backButton = imageView;
        this.nativeAdContainer = frameLayout;
        this.option0Radio = radioButton;
        this.option1Radio = radioButton2;
        this.option2Radio = radioButton3;
        this.option3Radio = radioButton4;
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
