/*
 * Holds the views of the main panel for subclasses that map the layout. Each constructor argument
 * lands in a public final field, and the base ViewDataBinding gets one local field slot. No
 * observable data flows through it, since field changes and variables are both refused.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for the main panel: a frame, a Lottie view, a blocker, nine layouts, an included
 * binding and two switches.
 */
public abstract class MainPanelBase extends ViewDataBinding {
    public final FrameLayout adFrameLayoutNativeMain;

    public final LottieAnimationView animationPro;

    /**
     * Typed as a plain View, so any view type from the layout fits here.
     */
    public final View blockView;

    public final ConstraintLayout btnBackground;

    public final ConstraintLayout btnColor;

    public final ConstraintLayout btnCustomizeControls;

    public final ConstraintLayout btnMoreApps;

    public final ConstraintLayout btnPosition;

    public final ConstraintLayout btnPro;

    public final ConstraintLayout btnRateUs;

    public final ConstraintLayout btnShare;

    public final ConstraintLayout btnSize;

    /**
     * A binding object, not a view, for the quit bottom sheet part of the layout.
     */
    public final AbstractQuitDialogBinding quitBottomSheet;

    /**
     * SwitchCompat from AppCompat, unlike swVibration, which is the framework Switch; a subclass's
     * casts must match each type.
     */
    public final SwitchCompat swOnOff;

    public final Switch swVibration;

    /**
     * Each argument is stored in the field of the same name.
     */
    public MainPanelBase(Object component, View root, FrameLayout adFrameLayoutNativeMain, LottieAnimationView animationPro, View blockView, ConstraintLayout btnBackground, ConstraintLayout btnColor, ConstraintLayout btnCustomizeControls, ConstraintLayout btnMoreApps, ConstraintLayout btnPosition, ConstraintLayout btnPro, ConstraintLayout btnRateUs, ConstraintLayout btnShare, ConstraintLayout btnSize, AbstractQuitDialogBinding quitBottomSheet, SwitchCompat swOnOff, Switch swVibration) {
        // The third argument is the number of local observable fields the base class tracks: 1
        // here, against 0 in RadioPanelBase.
        super(component, root, 1);

        this.adFrameLayoutNativeMain = adFrameLayoutNativeMain;

        this.animationPro = animationPro;

        this.blockView = blockView;

        this.btnBackground = btnBackground;

        this.btnColor = btnColor;

        this.btnCustomizeControls = btnCustomizeControls;

        this.btnMoreApps = btnMoreApps;

        this.btnPosition = btnPosition;

        this.btnPro = btnPro;

        this.btnRateUs = btnRateUs;

        this.btnShare = btnShare;

        this.btnSize = btnSize;

        this.quitBottomSheet = quitBottomSheet;

        this.swOnOff = swOnOff;

        this.swVibration = swVibration;
    }

    // The layout binds no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so callers learn the variable was not accepted.
        return false;
    }
}
