/*
 * Binds a dialog with a title text and a radio group of four buttons: seven slots are mapped, but
 * the parent takes only the component and root, so every child view stays in a constructor local.
 * The flag is set to bit 0 on construction and invalidateAll, cleared by executeBindings, and read
 * by hasPendingBindings under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class RadioDialogBinding extends AbstractRadioDialogBinding {
  public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

  static {
    ID_INDEX_MAP.put(R.id.tv, 1);
    ID_INDEX_MAP.put(R.id.radioGroup1, 2);
    ID_INDEX_MAP.put(R.id.radio0, 3);
    ID_INDEX_MAP.put(R.id.radio1, 4);
    ID_INDEX_MAP.put(R.id.radio2, 5);
    ID_INDEX_MAP.put(R.id.radio3, 6);
  }

  public long mDirtyFlags = -1L;

  public RadioDialogBinding(DataBindingComponent bindingComponent, View root_) {
    // 7 slots hold the root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, null, ID_INDEX_MAP));
  }

  // bindings holds the mapped views, indexed as in ID_INDEX_MAP (0 is the root)
  private RadioDialogBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Uses the two-argument parent constructor, which stores no views.
    super(bindingComponent, root_);
    RadioButton radio0 = (RadioButton) bindings[3];
    RadioButton radio1 = (RadioButton) bindings[4];
    RadioButton radio2 = (RadioButton) bindings[5];
    RadioButton radio3 = (RadioButton) bindings[6];
    RadioGroup radioGroup1 = (RadioGroup) bindings[2];
    TextView tv = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root_.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing all bits makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
