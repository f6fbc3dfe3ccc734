/*
 * Binds a screen timeout list layout of a center layout and six TextView buttons, all only cast,
 * while the root ConstraintLayout goes to the AbstractContainerBinding base. The constructor maps
 * eight slots, tags the root with this binding and calls invalidateAll(). executeBindings()
 * afterwards sets dirtyFlags to 0 and writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ScreenTimeoutListBinding extends AbstractContainerBinding {
    /**
     * Maps clCenter to slot 1, and btnScreenTimeOut1 to btnScreenTimeOut6 to slots 2 to 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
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

    public ScreenTimeoutListBinding(DataBindingComponent component, View root) {
        // 8 is the root slot plus seven mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEWS_WITH_IDS));
    }

    private ScreenTimeoutListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0]);

        // Views without a field of their own are only type-checked.
        TextView timeoutButton1 = (TextView) bindings[2];

        TextView timeoutButton2 = (TextView) bindings[3];

        TextView timeoutButton3 = (TextView) bindings[4];

        TextView timeoutButton4 = (TextView) bindings[5];

        TextView timeoutButton5 = (TextView) bindings[6];

        TextView timeoutButton6 = (TextView) bindings[7];

        ConstraintLayout centerLayout = (ConstraintLayout) bindings[1];

        // Clears the plain tag on rootLayout; the binding reference goes under a separate key on
        // the next step.
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Sets the flags to 1 before calling requestRebind(), so hasPendingBindings() stays true until executeBindings() runs.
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
            this.dirtyFlags = 0L;

            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: -1 until the constructor's invalidateAll(), 1 after any
            // invalidateAll(), 0 after executeBindings().
            return (this.dirtyFlags != 0L);
        }
    }
}
