/*
 * Base for radio settings screens: stores a back button, an ad frame and four radio buttons in
 * public final fields and reserves no local observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioPanelBase extends ViewDataBinding {
    public final ImageView btnBack;

    public final FrameLayout nativeAdFrameLayout;

    public final RadioButton radio0;

    public final RadioButton radio1;

    public final RadioButton radio2;

    public final RadioButton radio3;

    /**
     * Arguments are stored in the same-named fields without checks, so a null passes straight
     * through.
     */
    public RadioPanelBase(Object component, View root, ImageView btnBack, FrameLayout nativeAdFrameLayout, RadioButton radio0, RadioButton radio1, RadioButton radio2, RadioButton radio3) {
        // 0 local observable fields, so the base tracks no observable data for this layout.
        super(component, root, 0);

        this.btnBack = btnBack;

        this.nativeAdFrameLayout = nativeAdFrameLayout;

        this.radio0 = radio0;

        this.radio1 = radio1;

        this.radio2 = radio2;

        this.radio3 = radio3;
    }

    // The layout binds no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }
}
