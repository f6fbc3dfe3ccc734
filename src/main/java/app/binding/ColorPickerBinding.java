/*
 * Binds a two-button color picker layout whose base, AbstractRadioDialogBinding, takes no views,
 * so both TextViews are only cast. The constructor maps three slots, tags the root with this
 * binding and calls invalidateAll(), which sets dirtyFlags to 1 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ColorPickerBinding extends AbstractRadioDialogBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * -1 at construction; any nonzero value makes hasPendingBindings() return true.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.btnPickMaterialColor, 1);

        VIEWS_WITH_IDS.put(R.id.btnColorPallet, 2);
    }

    public ColorPickerBinding(DataBindingComponent component, View root) {
        // 3 slots: the root plus the two button ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEWS_WITH_IDS));
    }

    private ColorPickerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);

        // Views without a field of their own are only type-checked.
        TextView colorPalletButton = (TextView) bindings[2];

        TextView pickMaterialColorButton = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Registers this binding on the root view under the dataBinding id.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock, so a concurrent hasPendingBindings() sees either the old value
            // or the new one.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears all flags. hasPendingBindings() returns false until invalidateAll() sets them again.
     */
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
            return (this.dirtyFlags != 0L);
        }
    }
}
