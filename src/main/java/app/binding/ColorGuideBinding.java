/*
 * Binds a color guide screen whose back button, two text buttons, content layout, guide image and
 * ad frame go to the ColorPanelBase fields, while the top bar and title are only cast.
 * Construction maps nine slots, clears the root's tag, stores the binding on the root and calls
 * invalidateAll(). executeBindings() then only clears dirtyFlags and sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class ColorGuideBinding extends ColorPanelBase {
    /**
     * Each slot index here must match a cast in the private constructor, or the view of the wrong
     * type fails with a ClassCastException there.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() is true even before invalidateAll() resets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.clTopBar, 1);

        VIEWS_WITH_IDS.put(R.id.btnBack, 2);

        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);

        VIEWS_WITH_IDS.put(R.id.color_guide_img, 4);

        VIEWS_WITH_IDS.put(R.id.cl, 5);

        VIEWS_WITH_IDS.put(R.id.btnPickMaterialColor, 6);

        VIEWS_WITH_IDS.put(R.id.btnColorPallet, 7);

        VIEWS_WITH_IDS.put(R.id.nativeAdFrameLayout, 8);
    }

    public ColorGuideBinding(DataBindingComponent component, View root) {
        // 9 slots: the root at 0 and the eight ids above at 1 to 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, VIEWS_WITH_IDS));
    }

    private ColorGuideBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Because of the base's parameter order, btnColorPallet (slot 7) comes first and
        // btnPickMaterialColor (slot 6) comes second.
        super(component, root, (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[5], (ImageView) bindings[4], (FrameLayout) bindings[8]);

        // Views without a field of their own are only type-checked.
        ConstraintLayout topBar = (ConstraintLayout) bindings[1];

        TextView screenTitle = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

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
            return (this.dirtyFlags != 0L);
        }
    }
}
