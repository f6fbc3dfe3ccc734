/*
 * Binding for a CoordinatorLayout-rooted layout that embeds the bottom_sheet_quit layout.
 * mapBindings fills a 35-slot array, using INCLUDES for slot 1 and VIEW_IDS for slots 2 to 34, and
 * the private constructor passes selected slots up to MainPanelBase. The included sheet is tied
 * into each step: the constructor and invalidateAll reset it as well, hasPendingBindings also asks
 * it, and executeBindings runs it after clearing dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class MainControlsBinding extends MainPanelBase {

    /**
     * Describes the one included layout: its name, its slot index 1 and its layout id, all filled
     * in by the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Covers slots 2 through 34 only, since slot 0 is the root and slot 1 is the included sheet.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public MainControlsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 35 gives one array entry per index from 0 to 34.
        this(component, view, ViewDataBinding.mapBindings(component, view, 35, INCLUDES, VIEW_IDS));
    }

    // Receives the views found once in the layout tree.
    private MainControlsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Arguments are matched by position, so moving a slot in VIEW_IDS means updating these
        // indexes. Slot 1 arrives as the included sheet's QuitDialogBinding.
        super(component, view, (FrameLayout) views[21], (LottieAnimationView) views[6], (View) views[3], (ConstraintLayout) views[17], (ConstraintLayout) views[13], (ConstraintLayout) views[19], (ConstraintLayout) views[31], (ConstraintLayout) views[15], (ConstraintLayout) views[27], (ConstraintLayout) views[29], (ConstraintLayout) views[25], (ConstraintLayout) views[11], (AbstractQuitDialogBinding) views[1], (SwitchCompat) views[9], (Switch) views[24]);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) views[0]).setTag(null);
        // quitBottomSheet was stored from slot 1 by the base constructor; setContainedBinding
        // links it to this binding so rebind requests from the sheet go through this container,
        // and the link is skipped if slot 1 was empty.
        ViewDataBinding binding = this.quitBottomSheet;
        if (binding != null) {
            setContainedBinding(binding);
        }
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The bit value here is 4, not 1 as in the single-layout bindings. invalidateAll
            // resets to this same value.
            this.dirtyFlags = 4;
        }
        // The included sheet is reset too, before this binding's own requestRebind call.
        this.quitBottomSheet.invalidateAll();
        requestRebind();
    }

    static {
        // The quit bottom sheet layout is included at index 1.
        String[] layoutNames = {"bottom_sheet_quit"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.bottom_sheet_quit};
        // IncludedLayouts(1) makes room for a single entry kept at position 0 of each array, and
        // indexes {1} puts the sheet in slot 1, the slot the constructor casts to
        // AbstractQuitDialogBinding.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(1);
        INCLUDES = includedLayouts;
        includedLayouts.layouts[0] = layoutNames;
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_IDS = viewIds;
        viewIds.put(R.id.clMain, 2);
        VIEW_IDS.put(R.id.blockView, 3);
        VIEW_IDS.put(R.id.clMainTop, 4);
        VIEW_IDS.put(R.id.tvTitle, 5);
        VIEW_IDS.put(R.id.animation_pro, 6);
        VIEW_IDS.put(R.id.view4, 7);
        VIEW_IDS.put(R.id.view3, 8);
        VIEW_IDS.put(R.id.swOnOff, 9);
        VIEW_IDS.put(R.id.cl, 10);
        VIEW_IDS.put(R.id.btnSize, 11);
        VIEW_IDS.put(R.id.imageViewSize, 12);
        VIEW_IDS.put(R.id.btnColor, 13);
        VIEW_IDS.put(R.id.imageViewColor, 14);
        VIEW_IDS.put(R.id.btnPosition, 15);
        VIEW_IDS.put(R.id.imageViewPosition, 16);
        VIEW_IDS.put(R.id.btnBackground, 17);
        VIEW_IDS.put(R.id.imageViewBackground, 18);
        VIEW_IDS.put(R.id.btnCustomizeControls, 19);
        VIEW_IDS.put(R.id.imageViewCustomizeControl, 20);
        VIEW_IDS.put(R.id.adFrameLayoutNativeMain, 21);
        VIEW_IDS.put(R.id.clVibration, 22);
        VIEW_IDS.put(R.id.imageViewVibration, 23);
        VIEW_IDS.put(R.id.swVibration, 24);
        VIEW_IDS.put(R.id.btnShare, 25);
        VIEW_IDS.put(R.id.imageViewShare, 26);
        VIEW_IDS.put(R.id.btnPro, 27);
        VIEW_IDS.put(R.id.imageViewPro, 28);
        VIEW_IDS.put(R.id.btnRateUs, 29);
        VIEW_IDS.put(R.id.imageViewRateUs, 30);
        VIEW_IDS.put(R.id.btnMoreApps, 31);
        VIEW_IDS.put(R.id.imageViewMoreApps, 32);
        VIEW_IDS.put(R.id.textView8, 33);
        VIEW_IDS.put(R.id.imageView, 34);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: even with this binding's flags at 0, a pending change in the
        // sheet keeps the whole binding pending.
        if (this.quitBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The sheet is reset before requestRebind, so its flags are already set when this
        // binding's rebind pass is scheduled.
        this.quitBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn lets the sheet run its own pending bindings inside this pass, so one
        // pass updates both bindings.
        executeBindingsOn(this.quitBottomSheet);
    }
}
