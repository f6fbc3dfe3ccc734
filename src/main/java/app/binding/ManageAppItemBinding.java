/*
 * Binding for one app row. mapBindings fills a 3-slot array, with slot 0 the root and slots 1 and
 * 2 the icon and name from VIEW_IDS, and the private constructor hands all three to
 * AppItemBaseBinding. The constructor and invalidateAll set dirtyFlags to 1 and call
 * requestRebind, and executeBindings sets it back to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ManageAppItemBinding extends AppItemBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags;

    public ManageAppItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
    }

    // Receives the views found once in the layout tree.
    private ManageAppItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (ConstraintLayout) views[0], (ImageView) views[1], (TextView) views[2]);
        this.dirtyFlags = -1L;
        // rootLayout is the same view as slot 0, already stored by the base constructor.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Narrows the -1 set above to 1, the only bit this binding uses, under the same lock
            // the other methods take.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.imageViewAppIcon, 1);
        VIEW_IDS.put(R.id.tvAppName, 2);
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
