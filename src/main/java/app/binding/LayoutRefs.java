/*
 * Plain holder that keeps four view references (two ConstraintLayout buttons, an ImageView and a
 * TextView) as final fields set once in the constructor, with no behavior and no ViewDataBinding
 * base.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutRefs {

    public final ConstraintLayout btnContinue;
    public final ConstraintLayout btnContinueRound;
    public final ImageView btnCross;
    public final TextView paymentAmount;

    public LayoutRefs(ConstraintLayout root, ConstraintLayout btnContinue, ConstraintLayout btnContinueRound, ImageView btnCross, TextView paymentAmount) {
        this.btnContinue = btnContinue;
        this.btnContinueRound = btnContinueRound;
        this.btnCross = btnCross;
        this.paymentAmount = paymentAmount;
    }
}
