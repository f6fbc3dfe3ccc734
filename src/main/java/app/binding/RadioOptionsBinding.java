/*
 * Binding for a layout with a text view, a radio group and three radio buttons. mapBindings fills
 * a 6-slot array from VIEW_IDS, and only slot 5, radio2, is passed to AbstractSingleViewBinding.
 * The constructor and invalidateAll set dirtyFlags to 1 before requestRebind, and executeBindings
 * sets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class RadioOptionsBinding extends AbstractSingleViewBinding {

    /**
     * The ids take slots 1 to 5 and the root takes slot 0, which gives the array size of 6 used
     * below.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public RadioOptionsBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS));
    }

    // Receives the views found once in the layout tree.
    private RadioOptionsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slot 5 is radio2; radio0 and radio1 in slots 3 and 4 are located but not held by this
        // binding.
        super(component, view, (RadioButton) views[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Under the lock, -1 (all bits set) is narrowed to the single bit 1. hasPendingBindings reports true
            // until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.tv, 1);
        VIEW_IDS.put(R.id.radioGroup1, 2);
        VIEW_IDS.put(R.id.radio0, 3);
        VIEW_IDS.put(R.id.radio1, 4);
        VIEW_IDS.put(R.id.radio2, 5);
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
