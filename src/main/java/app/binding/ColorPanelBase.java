/*
 * Base class for the binding of a color-picking screen layout, keeping six typed views as public
 * final fields that screen code reads directly. A subclass must supply those views through the
 * constructor. The layout tracks no observables and declares no variables, so the views are fixed
 * once the constructor has run.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPanelBase extends ViewDataBinding {
    public final ImageView btnBack;

    public final FrameLayout nativeAdFrameLayout;

    public final TextView btnColorPallet;

    public final ConstraintLayout cl;

    public final ImageView colorGuideImg;

    public final TextView btnPickMaterialColor;

    /**
     * Parameter order differs from field order: btnColorPallet comes before btnPickMaterialColor,
     * and the frame comes last.
     */
    public ColorPanelBase(Object component, View root, ImageView btnBack, TextView btnColorPallet, TextView btnPickMaterialColor, ConstraintLayout cl, ImageView colorGuideImg, FrameLayout nativeAdFrameLayout) {
        // The 0 is the number of observable local fields, so onFieldChange is never given an id to
        // handle.
        super(component, root, 0);

        this.btnBack = btnBack;

        this.btnPickMaterialColor = btnPickMaterialColor;

        this.btnColorPallet = btnColorPallet;

        this.cl = cl;

        this.colorGuideImg = colorGuideImg;

        this.nativeAdFrameLayout = nativeAdFrameLayout;
    }

    // The layout binds no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
