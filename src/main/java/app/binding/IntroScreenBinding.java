/*
 * Binds the intro screen: mapBindings fills eight slots, the animation view, start button and
 * privacy text are passed up to the parent, and the other mapped views are only read into locals.
 * Construction, invalidateAll and executeBindings share mDirtyFlags under the object lock, so a
 * rebind stays pending from construction until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

public final class IntroScreenBinding extends AnimatedViewBinding {
  public static final SparseIntArray ID_INDEX_MAP = new SparseIntArray();

  static {
    ID_INDEX_MAP.put(R.id.adFrameLayoutNativeTop, 1);
    ID_INDEX_MAP.put(R.id.imageView2, 2);
    ID_INDEX_MAP.put(R.id.textView, 3);
    ID_INDEX_MAP.put(R.id.cl, 4);
    ID_INDEX_MAP.put(R.id.animation, 5);
    ID_INDEX_MAP.put(R.id.btnStart, 6);
    ID_INDEX_MAP.put(R.id.tvPrivacyPolicy, 7);
  }

  public long mDirtyFlags = -1L;

  public IntroScreenBinding(DataBindingComponent bindingComponent, View root_) {
    // 8 slots cover the root at 0 plus indices 1 to 7 from the map.
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 8, null, ID_INDEX_MAP));
  }

  // bindings holds the mapped views, indexed as in ID_INDEX_MAP (0 is the root)
  private IntroScreenBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slots 5, 6 and 7 go to the parent in that order; changing a map index here changes which
    // view each parent argument receives.
    super(bindingComponent, root_,
          (LottieAnimationView) bindings[5]
          ,(TextView) bindings[6]
          ,(TextView) bindings[7]
    );
    FrameLayout adFrameLayoutNativeTop = (FrameLayout) bindings[1];
    ConstraintLayout cl = (ConstraintLayout) bindings[4];
    ImageView imageView2 = (ImageView) bindings[2];
    TextView textView = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on root_ under the dataBinding tag.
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
      mDirtyFlags = 0;
    }
  }
}
