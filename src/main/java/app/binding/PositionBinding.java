/*
 * Binding for a layout with a back button, four radio buttons and an ad frame. mapBindings builds
 * a 13-slot array from VIEW_IDS, and the private constructor passes six of those slots to
 * PositionBaseBinding. The remaining slots (top bar, title, guide image, containers, radio group)
 * are located but not kept. dirtyFlags follows a single-bit cycle: it is set to 1 with
 * requestRebind and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class PositionBinding extends PositionBaseBinding {

    /**
     * Indexes 1 to 12 here must match the casts in the private constructor; 12 is the highest, so
     * mapBindings needs 13 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public PositionBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, VIEW_IDS));
    }

    // Receives the views found once in the layout tree.
    private PositionBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // The argument order follows PositionBaseBinding's parameters, not slot order: slot 12,
        // the ad frame, comes second, ahead of slots 8 to 11 for radio0 through radio3.
        super(component, view, (ImageView) views[2], (FrameLayout) views[12], (RadioButton) views[8], (RadioButton) views[9], (RadioButton) views[10], (RadioButton) views[11]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 1 is used. hasPendingBindings stays true until executeBindings resets it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.clTopBar, 1);
        VIEW_IDS.put(R.id.btnBack, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.color_guide_img, 4);
        VIEW_IDS.put(R.id.cl, 5);
        VIEW_IDS.put(R.id.tv, 6);
        VIEW_IDS.put(R.id.radioGroup1, 7);
        VIEW_IDS.put(R.id.radio0, 8);
        VIEW_IDS.put(R.id.radio1, 9);
        VIEW_IDS.put(R.id.radio2, 10);
        VIEW_IDS.put(R.id.radio3, 11);
        VIEW_IDS.put(R.id.nativeAdFrameLayout, 12);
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
