/*
 * Binds a row for an app already added: the views found through ID_INDEX_MAP go to the parent
 * constructor in its order (remove button, root layout, icon, name), and the dirty flag tracks
 * only whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class AddedAppItemBinding extends AbstractAddedAppItemBinding {
  public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

  static {
    ID_INDEX_MAP.put(R.id.btnRemoveApp, 1);
    ID_INDEX_MAP.put(R.id.imageViewAppIcon, 2);
    ID_INDEX_MAP.put(R.id.tvAppName, 3);
    ID_INDEX_MAP.put(R.id.view, 4);
  }

  public long mDirtyFlags = -1L;

  public AddedAppItemBinding(DataBindingComponent bindingComponent, View root_) {
    // 5 is the slot count, one more than the largest index in ID_INDEX_MAP, so index 4 for view
    // fits.
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, ID_INDEX_MAP));
  }

  // bindings holds the mapped views, indexed as in ID_INDEX_MAP (0 is the root)
  private AddedAppItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_,
          (ImageView) bindings[1]
          ,(ConstraintLayout) bindings[0]
          ,(ImageView) bindings[2]
          ,(TextView) bindings[3]
    );
    View view = (View) bindings[4];
    // clAppName is the root view from slot 0, so this clears the root's tag once mapping has read
    // it.
    this.clAppName.setTag(null);
    root_.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings, which here only resets the flag.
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
      // True for any set bit, including the initial -1; only executeBindings clears it.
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
