package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VolumePanelBase extends ViewDataBinding {
    /**
     * Assigned in a static block, so it is not a compile-time constant.
     */
    public static final int NONE;

    /**
     * The same value as NONE; the activities read it before inflating their layout.
     */
    public static final int STATIC_MARKER = 0;

    public final ImageView imageView;

    public final FrameLayout frameLayout;

    public final TextView subtitleView;

    public final ConstraintLayout contentLayout;

    public final ImageView iconView;

    public final TextView titleView;

    static {
        NONE = 0;
    }

    /**
     * Parameter order differs from field order: the subtitle comes before the title, and the frame
     * comes last.
     */
    public VolumePanelBase(Object component, View root, ImageView imageView, TextView subtitleTextView, TextView titleTextView, ConstraintLayout contentLayout, ImageView iconImageView, FrameLayout frameLayout) {
        super(component, root, 0);

        this.imageView = imageView;

        this.titleView = titleTextView;

        this.subtitleView = subtitleTextView;

        this.contentLayout = contentLayout;

        this.iconView = iconImageView;

        this.frameLayout = frameLayout;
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
