/*
 * Binds a list row for adding an app: the public constructor maps the row's views by id into a
 * five-slot array and hands slot 0, the root ConstraintLayout, to the parent. Each later step only
 * flips mDirtyFlags between pending and clear, since executeBindings writes no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class AddItemBinding extends AbstractSingleViewBinding {
  /**
   * Maps view ids to array slots for mapBindings; slot 0 is left for the root.
   */
  public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

  static {
    ID_INDEX_MAP.put(R.id.btnAddItem, 1);
    ID_INDEX_MAP.put(R.id.imageViewAppIcon, 2);
    ID_INDEX_MAP.put(R.id.tvAppName, 3);
    // Slot numbers match AddedAppItemBinding except that slot 1 holds btnAddItem.
    ID_INDEX_MAP.put(R.id.view, 4);
  }

  /**
   * -1 marks every bit dirty until the constructor narrows it to bit 0.
   */
  public long mDirtyFlags = -1L;

  public AddItemBinding(DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, null, ID_INDEX_MAP));
  }

  // bindings holds the mapped views, indexed as in ID_INDEX_MAP (0 is the root)
  private AddItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_,
          (ConstraintLayout) bindings[0]
    );
    ImageView btnAddItem = (ImageView) bindings[1];
    ImageView imageViewAppIcon = (ImageView) bindings[2];
    TextView tvAppName = (TextView) bindings[3];
    View view = (View) bindings[4];
    		((ConstraintLayout) this.root).setTag(null);
    // Stores this binding on the root view under the dataBinding tag so it can be found from the
    // view later.
    root_.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0 marks a pending rebind; executeBindings sets it back to 0.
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
      mDirtyFlags = 0;
    }
  }
}
