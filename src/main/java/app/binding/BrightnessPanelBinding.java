/*
 * Binds a brightness panel layout of ConstraintLayouts and a VerticalSeekBar without writing any
 * view values. The public constructor maps the view tree into a four-slot array. The private one
 * passes slot 0 to the base, casts the rest, tags the root and calls invalidateAll(), so
 * dirtyFlags goes from -1 to 1 until executeBindings() sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;

public final class BrightnessPanelBinding extends AbstractContainerBinding {
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is kept for the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.clCenter, 1);

        VIEWS_WITH_IDS.put(R.id.seekBarBrightness, 2);

        VIEWS_WITH_IDS.put(R.id.btn_auto, 3);
    }

    public BrightnessPanelBinding(DataBindingComponent component, View root) {
        // 4 slots: the root plus the three ids registered above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
    }

    private BrightnessPanelBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0]);

        // Views without a field of their own are only type-checked.
        ConstraintLayout autoButton = (ConstraintLayout) bindings[3];

        ConstraintLayout centerLayout = (ConstraintLayout) bindings[1];

        VerticalSeekBar brightnessSeekBar = (VerticalSeekBar) bindings[2];

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flags change here; no view property is set.
            this.dirtyFlags = 0L;

            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }
}
