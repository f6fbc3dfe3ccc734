/*
 * Binds a screen timeout panel of six TextView buttons inside a center layout. Only the root
 * ConstraintLayout reaches the AbstractContainerBinding base, and the rest are just cast. The
 * constructor maps eight slots, clears rootLayout's tag, registers the binding on the root and
 * calls invalidateAll(). executeBindings() afterwards only resets dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ScreenTimeoutBinding extends AbstractContainerBinding {
    /**
     * Slot 1 is the center layout, and slots 2 to 7 hold the six timeout buttons in order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Trace: -1 after field init, 1 after the constructor's invalidateAll(), 0 after
     * executeBindings().
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.clCenter, 1);

        VIEWS_WITH_IDS.put(R.id.btnScreenTimeOut1, 2);

        VIEWS_WITH_IDS.put(R.id.btnScreenTimeOut2, 3);

        VIEWS_WITH_IDS.put(R.id.btnScreenTimeOut3, 4);

        VIEWS_WITH_IDS.put(R.id.btnScreenTimeOut4, 5);

        VIEWS_WITH_IDS.put(R.id.btnScreenTimeOut5, 6);

        VIEWS_WITH_IDS.put(R.id.btnScreenTimeOut6, 7);
    }

    public ScreenTimeoutBinding(DataBindingComponent component, View root) {
        // 8 slots: the root plus seven ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEWS_WITH_IDS));
    }

    private ScreenTimeoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root, passed to the base as a ConstraintLayout.
        super(component, root, (ConstraintLayout) bindings[0]);

        // Views without a field of their own are only type-checked.
        TextView timeoutButton1 = (TextView) bindings[2];

        TextView timeoutButton2 = (TextView) bindings[3];

        TextView timeoutButton3 = (TextView) bindings[4];

        TextView timeoutButton4 = (TextView) bindings[5];

        TextView timeoutButton5 = (TextView) bindings[6];

        TextView timeoutButton6 = (TextView) bindings[7];

        ConstraintLayout centerLayout = (ConstraintLayout) bindings[1];

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Resets the flags to 1 before calling requestRebind(), so hasPendingBindings() stays true until executeBindings() runs.
     */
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
            // No view values are written; only the pending state is cleared.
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
