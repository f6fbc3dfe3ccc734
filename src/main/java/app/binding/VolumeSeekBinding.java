/*
 * Binds a volume panel with three VerticalSeekBars, three icons and two labels inside a center
 * layout. Only the root ConstraintLayout is handed to the AbstractContainerBinding base, and every
 * child is cast without being kept. The constructor maps ten slots, registers the binding on the
 * root and calls invalidateAll(). executeBindings() then clears dirtyFlags and sets no view
 * values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;

public final class VolumeSeekBinding extends AbstractContainerBinding {
    /**
     * Slots: 1 is the center layout, 2 to 4 the seek bars, 5 and 6 the texts, 7 to 9 the icons.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.clCenter, 1);

        VIEWS_WITH_IDS.put(R.id.seekBarVolme, 2);

        VIEWS_WITH_IDS.put(R.id.seekBarSystem, 3);

        VIEWS_WITH_IDS.put(R.id.seekbarRingtone, 4);

        VIEWS_WITH_IDS.put(R.id.textView3, 5);

        VIEWS_WITH_IDS.put(R.id.textView4, 6);

        VIEWS_WITH_IDS.put(R.id.imageNoti, 7);

        VIEWS_WITH_IDS.put(R.id.imageMusic, 8);

        VIEWS_WITH_IDS.put(R.id.imageRing, 9);
    }

    public VolumeSeekBinding(DataBindingComponent component, View root) {
        // 10 slots: the root plus the nine ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, VIEWS_WITH_IDS));
    }

    private VolumeSeekBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0]);

        // Views without a field of their own are only type-checked.
        ConstraintLayout centerLayout = (ConstraintLayout) bindings[1];

        ImageView musicIcon = (ImageView) bindings[8];

        ImageView notificationIcon = (ImageView) bindings[7];

        ImageView ringIcon = (ImageView) bindings[9];

        // Seek bars are cast to VerticalSeekBar; a different view type under these ids would throw
        // ClassCastException here.
        VerticalSeekBar systemSeekBar = (VerticalSeekBar) bindings[3];

        VerticalSeekBar volumeSeekBar = (VerticalSeekBar) bindings[2];

        VerticalSeekBar ringtoneSeekBar = (VerticalSeekBar) bindings[4];

        TextView textView3 = (TextView) bindings[5];

        TextView textView4 = (TextView) bindings[6];

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock.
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
        // Reads under the same lock that invalidateAll() and executeBindings() use when writing.
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }
}
