package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds view references that are final and assigned once in the constructor. Each field takes the
 * argument at the matching position after the first.
 */
public final class LayoutRefs {

    public final ConstraintLayout iconLayout;
    public final ConstraintLayout labelLayout;
    public final ImageView iconImage;
    public final TextView iconName;

    public LayoutRefs(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, TextView textView) {
        this.iconLayout = constraintLayout2;
        this.labelLayout = constraintLayout3;
        this.iconImage = imageView;
        this.iconName = textView;
    }
}
