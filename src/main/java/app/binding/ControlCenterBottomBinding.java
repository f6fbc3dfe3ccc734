/*
 * Binds a layout by mapping 49 view ids to fixed slots in the array that mapBindings returns, with
 * slot 0 as the root ConstraintLayout handed to AbstractContainerBinding. A single dirty bit in
 * dirtyFlags marks a pending rebind. The constructor sets that bit and requests a rebind,
 * executeBindings clears it without touching any view, and invalidateAll sets it again. Every read
 * and write of the flags happens while holding the binding's own monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ControlCenterBottomBinding extends AbstractContainerBinding {

    /**
     * Maps each view id to its slot in the mapped-view array, for example R.id.btnWifi to slot 31.
     * The size 50 passed to mapBindings must stay above the highest slot, 49. Adding an entry
     * means raising that size as well.
     */
    public static final SparseIntArray idToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.topBarClSheet, 1);
        sparseIntArray.put(R.id.cl_opener, 2);
        sparseIntArray.put(R.id.rightBar, 3);
        sparseIntArray.put(R.id.rightBarForBG, 4);
        sparseIntArray.put(R.id.clMain, 5);
        sparseIntArray.put(R.id.clBackground, 6);
        sparseIntArray.put(R.id.clScreenTmeOutDialog, 7);
        sparseIntArray.put(R.id.btnScreenTimeOut1, 8);
        sparseIntArray.put(R.id.btnScreenTimeOut2, 9);
        sparseIntArray.put(R.id.btnScreenTimeOut3, 10);
        sparseIntArray.put(R.id.btnScreenTimeOut4, 11);
        sparseIntArray.put(R.id.btnScreenTimeOut5, 12);
        sparseIntArray.put(R.id.btnScreenTimeOut6, 13);
        sparseIntArray.put(R.id.clVolumeDialog, 14);
        sparseIntArray.put(R.id.seekBarVolme, 15);
        sparseIntArray.put(R.id.seekBarSystem, 16);
        sparseIntArray.put(R.id.seekbarRingtone, 17);
        sparseIntArray.put(R.id.textView3, 18);
        sparseIntArray.put(R.id.textView4, 19);
        sparseIntArray.put(R.id.imageNoti, 20);
        sparseIntArray.put(R.id.imageMusic, 21);
        sparseIntArray.put(R.id.imageRing, 22);
        sparseIntArray.put(R.id.clBrightnessDialog, 23);
        sparseIntArray.put(R.id.seekbarContnr, 24);
        sparseIntArray.put(R.id.seekBarBrightnessDialog, 25);
        sparseIntArray.put(R.id.btn_auto, 26);
        sparseIntArray.put(R.id.clMainContent, 27);
        sparseIntArray.put(R.id.clConnections, 28);
        sparseIntArray.put(R.id.btnAirplane, 29);
        sparseIntArray.put(R.id.btnCellularData, 30);
        sparseIntArray.put(R.id.btnWifi, 31);
        sparseIntArray.put(R.id.btnBluetooth, 32);
        sparseIntArray.put(R.id.clPlayer, 33);
        sparseIntArray.put(R.id.ic, 34);
        sparseIntArray.put(R.id.btnPreviousMusic, 35);
        sparseIntArray.put(R.id.btnPlayPauseMusic, 36);
        sparseIntArray.put(R.id.btnNextMusic, 37);
        sparseIntArray.put(R.id.btnAutoRotate, 38);
        sparseIntArray.put(R.id.btnAutoRotateCircle, 39);
        sparseIntArray.put(R.id.btnDoNotDisturb, 40);
        sparseIntArray.put(R.id.clScreenTmeOut, 41);
        sparseIntArray.put(R.id.imageViewScreenTimeOut, 42);
        sparseIntArray.put(R.id.tvScreenTimeOut, 43);
        sparseIntArray.put(R.id.btnFlashLight, 44);
        sparseIntArray.put(R.id.seekBarVolume, 45);
        sparseIntArray.put(R.id.seekBarBrightness, 46);
        sparseIntArray.put(R.id.icBrightness, 47);
        sparseIntArray.put(R.id.icVolume, 48);
        sparseIntArray.put(R.id.rvBeldeLin, 49);
    }

    /**
     * Only bit 0x1 is ever set after construction, and any nonzero value counts as pending work.
     */
    public long dirtyFlags;

    public ControlCenterBottomBinding(DataBindingComponent component, View root) {
        // Index 0 of the mapped views is the layout's root view.
        super(component, root, (ConstraintLayout) ViewDataBinding.mapBindings(component, root, 50, null, idToIndex)[0]);
        // All bits are set here first and then narrowed to 0x1 under the lock before the first
        // rebind request.
        dirtyFlags = -1L;
        // Clears the tag on rootLayout, leaving its tag null once mapping has been done.
        rootLayout.setTag(null);
        // Registering the binding under R.id.dataBinding lets data-binding lookups on the root
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings call, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll use, so it never
            // sees a half-updated value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no binding expressions, resetting the flag is the whole rebind.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again so the following requestRebind leads to another
            // executeBindings pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
