/*
 * Binds a radio settings screen whose back button, ad frame and four radio buttons go into
 * RadioPanelBase fields, while the top bar, content layout, group, label and title are only cast.
 * The constructor maps twelve slots and ends with invalidateAll(), so the binding stays pending
 * until executeBindings() clears dirtyFlags. No view values are ever set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class RadioSettingsBinding extends RadioPanelBase {
    /**
     * Slots 7 to 10 hold radio0 to radio3 and slot 11 the ad frame, matching the indices passed to
     * super.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Every bit is set at first. invalidateAll() replaces this with 1, and only executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.clTopBar, 1);

        VIEWS_WITH_IDS.put(R.id.btnBack, 2);

        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);

        VIEWS_WITH_IDS.put(R.id.cl, 4);

        VIEWS_WITH_IDS.put(R.id.tv, 5);

        VIEWS_WITH_IDS.put(R.id.radioGroup1, 6);

        VIEWS_WITH_IDS.put(R.id.radio0, 7);

        VIEWS_WITH_IDS.put(R.id.radio1, 8);

        VIEWS_WITH_IDS.put(R.id.radio2, 9);

        VIEWS_WITH_IDS.put(R.id.radio3, 10);

        VIEWS_WITH_IDS.put(R.id.nativeAdFrameLayout, 11);
    }

    public RadioSettingsBinding(DataBindingComponent component, View root) {
        // 12 slots: the root at 0 plus eleven ids at 1 to 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, VIEWS_WITH_IDS));
    }

    private RadioSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows the base parameters: back button (2), ad frame (11), then radios 7, 8, 9
        // and 10; a wrong index fails the cast.
        super(component, root, (ImageView) bindings[2], (FrameLayout) bindings[11], (RadioButton) bindings[7], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10]);

        // Views without a field of their own are only type-checked.
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];

        ConstraintLayout topBar = (ConstraintLayout) bindings[1];

        RadioGroup radioGroup1 = (RadioGroup) bindings[6];

        TextView label = (TextView) bindings[5];

        TextView titleView = (TextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under the dataBinding id.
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
            // Clearing happens under the same lock that hasPendingBindings() uses.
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
