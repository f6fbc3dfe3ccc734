/*
 * Binding for a layout with a Lottie animation and a warning TextView. mapBindings fills a 3-slot
 * array from VIEW_IDS, and slots 1 and 2 go to AbstractRadioDialogBinding together with a 0. The
 * constructor and invalidateAll set dirtyFlags to 1, each followed by requestRebind, and
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class WarningBinding extends AbstractRadioDialogBinding {

    /**
     * animation takes slot 1 and warning slot 2, with the root in slot 0, so the array needs
     * exactly 3 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public WarningBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
    }

    // Receives the views found once in the layout tree.
    private WarningBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (LottieAnimationView) views[1], (TextView) views[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // While nonzero, hasPendingBindings stays true until executeBindings resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.animation, 1);
        VIEW_IDS.put(R.id.warning, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
