/*
 * Binds a position dialog with a label and a group of four radio buttons. The
 * AbstractRadioDialogBinding base takes no views, so every child is only cast to its type. The
 * constructor maps seven slots, clears the root tag, registers the binding on the root and calls
 * invalidateAll(). executeBindings() then clears dirtyFlags without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class PositionDialogBinding extends AbstractRadioDialogBinding {
    /**
     * Slots 1 to 6 hold the label, the group, then radio0 to radio3 in order.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.tv, 1);

        VIEWS_WITH_IDS.put(R.id.radioGroup1, 2);

        VIEWS_WITH_IDS.put(R.id.radio0, 3);

        VIEWS_WITH_IDS.put(R.id.radio1, 4);

        VIEWS_WITH_IDS.put(R.id.radio2, 5);

        VIEWS_WITH_IDS.put(R.id.radio3, 6);
    }

    public PositionDialogBinding(DataBindingComponent component, View root) {
        // 7 slots: the root plus the six ids above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, VIEWS_WITH_IDS));
    }

    private PositionDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);

        // Views without a field of their own are only type-checked.
        RadioButton radio0 = (RadioButton) bindings[3];

        RadioButton radio1 = (RadioButton) bindings[4];

        RadioButton radio2 = (RadioButton) bindings[5];

        RadioButton radio3 = (RadioButton) bindings[6];

        RadioGroup radioGroup = (RadioGroup) bindings[2];

        TextView label = (TextView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Marks the binding dirty right away, so hasPendingBindings() is true until the first
        // executeBindings().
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
            // True at -1 or 1, and false only after executeBindings() has set 0.
            return (this.dirtyFlags != 0L);
        }
    }
}
