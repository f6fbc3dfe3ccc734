package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding for the main panel: a frame, a Lottie view, a divider, nine layouts, an included
 * binding and two switches.
 */
public abstract class MainPanelBase extends ViewDataBinding {
    public static final int NONE;

    public final FrameLayout frameLayout;

    public final LottieAnimationView lottieView;

    public final View divider;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final ConstraintLayout fourthLayout;

    public final ConstraintLayout fifthLayout;

    public final ConstraintLayout sixthLayout;

    public final ConstraintLayout seventhLayout;

    public final ConstraintLayout eighthLayout;

    public final ConstraintLayout ninthLayout;

    /**
     * A nested binding, not a view.
     */
    public final AbstractQuitDialogBinding switchStateView;

    public final SwitchCompat switchCompat;

    public final Switch toggleSwitch;

    static {
        // Set in a static block, so it is not a compile-time constant.
        NONE = 0;
    }

    /**
     * Arguments are stored in the order given: constraintLayout1 to 9 become firstLayout to
     * ninthLayout.
     */
    public MainPanelBase(Object component, View root, FrameLayout frameLayout, LottieAnimationView lottieView, View viewDivider, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, AbstractQuitDialogBinding aQuitDialogBinding, SwitchCompat switchCompat, Switch aSwitch) {
        // The local field count is 1 here, where the other bases pass 0.
        super(component, root, 1);

        this.frameLayout = frameLayout;

        this.lottieView = lottieView;

        this.divider = viewDivider;

        this.firstLayout = constraintLayout1;

        this.secondLayout = constraintLayout2;

        this.thirdLayout = constraintLayout3;

        this.fourthLayout = constraintLayout4;

        this.fifthLayout = constraintLayout5;

        this.sixthLayout = constraintLayout6;

        this.seventhLayout = constraintLayout7;

        this.eighthLayout = constraintLayout8;

        this.ninthLayout = constraintLayout9;

        this.switchStateView = aQuitDialogBinding;

        this.switchCompat = switchCompat;

        this.toggleSwitch = aSwitch;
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
