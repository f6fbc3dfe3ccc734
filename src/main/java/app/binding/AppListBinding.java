/*
 * Binding for the app-list layout. The public constructor has ViewDataBinding.mapBindings walk the
 * view tree into a 15-slot array, placing each view at the slot VIEW_IDS gives its id, and the
 * private constructor hands selected slots to the base class. dirtyFlags is the only state: the
 * constructor and invalidateAll set it to 1 and call requestRebind, executeBindings clears it, and
 * hasPendingBindings tests it for nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class AppListBinding extends AppListBaseBinding {

    /**
     * Slot 0 is the root, so ids start at 1; the highest index, 14, is why mapBindings is asked
     * for 15 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public AppListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, VIEW_IDS));
    }

    // Receives the views found once in the layout tree.
    private AppListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Each cast must match the real type of the view in that slot, or construction fails with
        // ClassCastException; for example slot 7 is btnBeldeLin and slot 10 is rvBeldeLin.
        super(component, view, (ImageView) views[7], (ImageView) views[2], (ConstraintLayout) views[4], (ImageView) views[3], (RecyclerView) views[10], (RecyclerView) views[14], (TextView) views[8]);
        this.clBeldeLin = (ConstraintLayout) views[5];
        this.clAllApps = (ConstraintLayout) views[11];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 1 is used. hasPendingBindings stays true until executeBindings sets 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.clTopBar, 1);
        VIEW_IDS.put(R.id.btnBack, 2);
        VIEW_IDS.put(R.id.color_guide_img, 3);
        VIEW_IDS.put(R.id.cl, 4);
        VIEW_IDS.put(R.id.clBeldeLin, 5);
        VIEW_IDS.put(R.id.tvBeldeLin, 6);
        VIEW_IDS.put(R.id.btnBeldeLin, 7);
        VIEW_IDS.put(R.id.textView7, 8);
        VIEW_IDS.put(R.id.view1, 9);
        VIEW_IDS.put(R.id.rvBeldeLin, 10);
        VIEW_IDS.put(R.id.clAllApps, 11);
        VIEW_IDS.put(R.id.tvAllApps, 12);
        VIEW_IDS.put(R.id.view2, 13);
        VIEW_IDS.put(R.id.rvAllApps, 14);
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
