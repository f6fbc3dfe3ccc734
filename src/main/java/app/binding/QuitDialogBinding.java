/*
 * Binds the quit dialog: mapBindings places the ad frame, message, yes and no views at slots 1 to
 * 4 with the root at 0, and the constructor hands them to the parent in its own order. No view
 * values are set on rebind; mDirtyFlags only records whether one is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class QuitDialogBinding extends AbstractQuitDialogBinding {
  public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

  static {
    ID_INDEX_MAP.put(R.id.nativeAdFrameLayoutQuit, 1);
    ID_INDEX_MAP.put(R.id.textView5, 2);
    ID_INDEX_MAP.put(R.id.btnYes, 3);
    ID_INDEX_MAP.put(R.id.btnNo, 4);
  }

  public long mDirtyFlags = -1L;

  public QuitDialogBinding(DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, ID_INDEX_MAP));
  }

  // bindings holds the mapped views, indexed as in ID_INDEX_MAP (0 is the root)
  private QuitDialogBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // The parent order is btnNo, btnYes, ad frame, root, so slots 4, 3, 1 and 0 are passed; a cast
    // throws ClassCastException if the layout's view types differ.
    super(bindingComponent, root_,
          (TextView) bindings[4]
          ,(TextView) bindings[3]
          ,(FrameLayout) bindings[1]
          ,(LinearLayout) bindings[0]
    );
    TextView textView5 = (TextView) bindings[2];
    // rootLayout is the slot 0 view, so this clears the root's tag after mapping.
    this.rootLayout.setTag(null);
    root_.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Reset to bit 0 before calling requestRebind, so hasPendingBindings reports true until executeBindings clears it.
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
      mDirtyFlags = 0;
    }
  }
}
