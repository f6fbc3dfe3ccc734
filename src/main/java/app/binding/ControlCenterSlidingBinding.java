/*
 * Binds a sliding-pane layout by mapping 48 view ids to slots 1 to 48 of the mapBindings result,
 * with slot 0 cast to the root SlidingPaneLayout and passed to SlidingPaneBaseBinding. The id
 * table follows the bottom variant but has no topBarClSheet entry, so each shared id sits one slot
 * lower. For example, cl_opener is slot 1 here and slot 2 there. Pending work is tracked by one
 * lock-guarded bit that the constructor and invalidateAll set and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ControlCenterSlidingBinding extends SlidingPaneBaseBinding {

    /**
     * The view count 49 given to mapBindings has to exceed the largest slot stored here, which is
     * 48 for rvBeldeLin. A new id needs a new slot and a larger count.
     */
    public static final SparseIntArray idToIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.cl_opener, 1);
        sparseIntArray.put(R.id.rightBar, 2);
        sparseIntArray.put(R.id.rightBarForBG, 3);
        sparseIntArray.put(R.id.clMain, 4);
        sparseIntArray.put(R.id.clBackground, 5);
        sparseIntArray.put(R.id.clScreenTmeOutDialog, 6);
        sparseIntArray.put(R.id.btnScreenTimeOut1, 7);
        sparseIntArray.put(R.id.btnScreenTimeOut2, 8);
        sparseIntArray.put(R.id.btnScreenTimeOut3, 9);
        sparseIntArray.put(R.id.btnScreenTimeOut4, 10);
        sparseIntArray.put(R.id.btnScreenTimeOut5, 11);
        sparseIntArray.put(R.id.btnScreenTimeOut6, 12);
        sparseIntArray.put(R.id.clVolumeDialog, 13);
        sparseIntArray.put(R.id.seekBarVolme, 14);
        sparseIntArray.put(R.id.seekBarSystem, 15);
        sparseIntArray.put(R.id.seekbarRingtone, 16);
        sparseIntArray.put(R.id.textView3, 17);
        sparseIntArray.put(R.id.textView4, 18);
        sparseIntArray.put(R.id.imageNoti, 19);
        sparseIntArray.put(R.id.imageMusic, 20);
        sparseIntArray.put(R.id.imageRing, 21);
        sparseIntArray.put(R.id.clBrightnessDialog, 22);
        sparseIntArray.put(R.id.seekbarContnr, 23);
        sparseIntArray.put(R.id.seekBarBrightnessDialog, 24);
        sparseIntArray.put(R.id.btn_auto, 25);
        sparseIntArray.put(R.id.clMainContent, 26);
        sparseIntArray.put(R.id.clConnections, 27);
        sparseIntArray.put(R.id.btnAirplane, 28);
        sparseIntArray.put(R.id.btnCellularData, 29);
        sparseIntArray.put(R.id.btnWifi, 30);
        sparseIntArray.put(R.id.btnBluetooth, 31);
        sparseIntArray.put(R.id.clPlayer, 32);
        sparseIntArray.put(R.id.ic, 33);
        sparseIntArray.put(R.id.btnPreviousMusic, 34);
        sparseIntArray.put(R.id.btnPlayPauseMusic, 35);
        sparseIntArray.put(R.id.btnNextMusic, 36);
        sparseIntArray.put(R.id.btnAutoRotate, 37);
        sparseIntArray.put(R.id.btnAutoRotateCircle, 38);
        sparseIntArray.put(R.id.btnDoNotDisturb, 39);
        sparseIntArray.put(R.id.clScreenTmeOut, 40);
        sparseIntArray.put(R.id.imageViewScreenTimeOut, 41);
        sparseIntArray.put(R.id.tvScreenTimeOut, 42);
        sparseIntArray.put(R.id.btnFlashLight, 43);
        sparseIntArray.put(R.id.seekBarVolume, 44);
        sparseIntArray.put(R.id.seekBarBrightness, 45);
        sparseIntArray.put(R.id.icBrightness, 46);
        sparseIntArray.put(R.id.icVolume, 47);
        sparseIntArray.put(R.id.rvBeldeLin, 48);
    }

    /**
     * A nonzero value means a rebind is pending, and 0x1 is the only bit used once construction
     * finishes.
     */
    public long dirtyFlags;

    public ControlCenterSlidingBinding(DataBindingComponent component, View root) {
        // Index 0 of the mapped views is the layout's root view.
        super(component, root, (SlidingPaneLayout) ViewDataBinding.mapBindings(component, root, 49, null, idToIndex)[0]);
        // Starts with every bit set, then narrows to 0x1 inside the synchronized block before
        // requesting a rebind.
        dirtyFlags = -1L;
        // Clears the tag on cl, a view held by the base binding, once mapping has been done.
        cl.setTag(null);
        // Stores this instance on the root under R.id.dataBinding so a later lookup on that view
        // finds it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests the first pass, which runs executeBindings and resets the flag to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag reports pending work, and the check holds the same monitor as the
            // writers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag completes the pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the bit again before requestRebind makes hasPendingBindings report true
            // until the next executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
