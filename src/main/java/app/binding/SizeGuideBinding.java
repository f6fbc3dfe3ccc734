/*
 * Binds a size-guide layout: a static table maps 11 view ids to slots 1 to 11, and mapBindings
 * collects the views into a 12-slot array. The private constructor passes seven of these views to
 * ControlCenterBaseBinding and tags the root with this binding. It binds no expressions and tracks
 * only a dirty flag under its own monitor.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SizeGuideBinding extends ControlCenterBaseBinding {
   // View ids mapped to their slot in the bindings array
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts with every bit set and is replaced by 1 in the constructor.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot 0 is not listed because it holds the root ConstraintLayout. The array size 12 passed
      // to mapBindings is the highest slot, 11, plus one.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clTopBar, 1);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnBack, 2);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.tvTitle, 3);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.size_guide_img, 4);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.cl, 5);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.tv, 6);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.radioGroup1, 7);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.radio0, 8);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.radio1, 9);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.radio2, 10);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.nativeAdFrameLayout, 11);
   }

   public SizeGuideBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
   }

   private SizeGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass receives slots in the order 2, 5, 11, 8, 9, 10, 4 (back button, cl, ad
      // frame, the three radio buttons, guide image), not in slot order. Its parameter order must
      // match this list whenever either side changes.
      super(bindingComponent, root, (ImageView) bindings[2], (ConstraintLayout) bindings[5], (FrameLayout) bindings[11], (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (ImageView) bindings[4]);
      // These four views are cast, and so type-checked, but are only held in locals.
      ConstraintLayout clTopBar = (ConstraintLayout) bindings[1];
      RadioGroup radioGroup1 = (RadioGroup) bindings[7];
      TextView tv = (TextView) bindings[6];
      TextView tvTitle = (TextView) bindings[3];
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.dataBinding, this);
      // Same flag rules as the other bindings: the constructor and invalidateAll set 1,
      // executeBindings clears to 0, and hasPendingBindings
      // tests for nonzero.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   /**
    * Only clears the flag, since nothing is bound; hasPendingBindings is then false.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }
}
