/*
 * Binds a control-center layout whose root is a SlidingPaneLayout. A static table maps 48 view ids
 * to array slots, the public constructor has mapBindings collect the views into a 49-slot array,
 * and the private constructor casts each slot and hands the root to SlidingPaneBaseBinding. No
 * expression is bound, so the only state is mDirtyFlags, guarded by this object's monitor. The
 * constructor and invalidateAll set it to 1 and call requestRebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The static initializer fills the view table
 * before any instance can be built.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;

public final class ControlCenterLeftBinding extends SlidingPaneBaseBinding {
   // View ids mapped to their slot in the bindings array
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts with every bit set (-1). The constructor narrows it to 1 before calling requestRebind, and executeBindings
    * clears it to 0. Any nonzero value makes hasPendingBindings report pending changes.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slots run from 1 to 48 with no gap or repeat, and slot 0 is left out of the table because
      // it holds the root. Adding a view means giving it slot 49 and raising the array size passed
      // to mapBindings from 49 to 50, or the new slot falls outside the array. seekBarVolme and
      // seekBarVolume are separate ids with separate slots, 14 and 44.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.cl_opener, 1);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.rightBar, 2);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.rightBarForBG, 3);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clMain, 4);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clBackground, 5);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clScreenTmeOutDialog, 6);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut1, 7);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut2, 8);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut3, 9);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut4, 10);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut5, 11);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut6, 12);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clVolumeDialog, 13);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarVolme, 14);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarSystem, 15);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekbarRingtone, 16);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.textView3, 17);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.textView4, 18);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageNoti, 19);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageMusic, 20);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageRing, 21);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clBrightnessDialog, 22);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekbarContnr, 23);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarBrightnessDialog, 24);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btn_auto, 25);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clMainContent, 26);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clConnections, 27);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnAirplane, 28);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnCellularData, 29);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnWifi, 30);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnBluetooth, 31);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clPlayer, 32);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.ic, 33);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnPreviousMusic, 34);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnPlayPauseMusic, 35);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnNextMusic, 36);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnAutoRotate, 37);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnAutoRotateCircle, 38);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnDoNotDisturb, 39);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clScreenTmeOut, 40);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageViewScreenTimeOut, 41);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.tvScreenTimeOut, 42);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnFlashLight, 43);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarVolume, 44);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarBrightness, 45);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.icBrightness, 46);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.icVolume, 47);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.rvBeldeLin, 48);
   }

   /**
    * Public entry point: the views come from walking root rather than from the caller.
    */
   public ControlCenterLeftBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree under root and stores each view whose id appears in
      // viewIdMap at the slot the table gives it. The size 49 is the highest slot, 48, plus one. A
      // slot that no view fills stays null, as a new array starts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, viewIdMap));
   }

   private ControlCenterLeftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 0 holds the root view, which must be a SlidingPaneLayout or this cast throws
      // ClassCastException.
      super(bindingComponent, root, (SlidingPaneLayout) bindings[0]);
      // Each slot is cast to the type the layout gives that view and kept only in a local
      // variable, so none of these references outlives the constructor. The casts still throw
      // ClassCastException if the layout changes a view's type. For example, btnFlashLight at slot
      // 43 is a TextView and btnAuto at slot 25 is a ConstraintLayout, while most buttons here are
      // ImageViews.
      ImageView btnAirplane = (ImageView) bindings[28];
      ConstraintLayout btnAuto = (ConstraintLayout) bindings[25];
      ImageView btnAutoRotate = (ImageView) bindings[37];
      ImageView btnAutoRotateCircle = (ImageView) bindings[38];
      ImageView btnBluetooth = (ImageView) bindings[31];
      ImageView btnCellularData = (ImageView) bindings[29];
      ImageView btnDoNotDisturb = (ImageView) bindings[39];
      TextView btnFlashLight = (TextView) bindings[43];
      ImageView btnNextMusic = (ImageView) bindings[36];
      ImageView btnPlayPauseMusic = (ImageView) bindings[35];
      ImageView btnPreviousMusic = (ImageView) bindings[34];
      TextView btnScreenTimeOut1 = (TextView) bindings[7];
      TextView btnScreenTimeOut2 = (TextView) bindings[8];
      TextView btnScreenTimeOut3 = (TextView) bindings[9];
      TextView btnScreenTimeOut4 = (TextView) bindings[10];
      TextView btnScreenTimeOut5 = (TextView) bindings[11];
      TextView btnScreenTimeOut6 = (TextView) bindings[12];
      ImageView btnWifi = (ImageView) bindings[30];
      ConstraintLayout clBackground = (ConstraintLayout) bindings[5];
      ConstraintLayout clBrightnessDialog = (ConstraintLayout) bindings[22];
      ConstraintLayout clConnections = (ConstraintLayout) bindings[27];
      ConstraintLayout clMain = (ConstraintLayout) bindings[4];
      ConstraintLayout clMainContent = (ConstraintLayout) bindings[26];
      ConstraintLayout clOpener = (ConstraintLayout) bindings[1];
      ConstraintLayout clPlayer = (ConstraintLayout) bindings[32];
      ConstraintLayout clScreenTmeOut = (ConstraintLayout) bindings[40];
      ConstraintLayout clScreenTmeOutDialog = (ConstraintLayout) bindings[6];
      ConstraintLayout clVolumeDialog = (ConstraintLayout) bindings[13];
      ImageView ic = (ImageView) bindings[33];
      ImageView icBrightness = (ImageView) bindings[46];
      ImageView icVolume = (ImageView) bindings[47];
      ImageView imageMusic = (ImageView) bindings[20];
      ImageView imageNoti = (ImageView) bindings[19];
      ImageView imageRing = (ImageView) bindings[21];
      ImageView imageViewScreenTimeOut = (ImageView) bindings[41];
      LinearLayout rightBar = (LinearLayout) bindings[2];
      View rightBarForBG = (View) bindings[3];
      RecyclerView rvBeldeLin = (RecyclerView) bindings[48];
      VerticalSeekBar seekBarBrightness = (VerticalSeekBar) bindings[45];
      VerticalSeekBar seekBarBrightnessDialog = (VerticalSeekBar) bindings[24];
      VerticalSeekBar seekBarSystem = (VerticalSeekBar) bindings[15];
      VerticalSeekBar seekBarVolme = (VerticalSeekBar) bindings[14];
      VerticalSeekBar seekBarVolume = (VerticalSeekBar) bindings[44];
      ConstraintLayout seekbarContnr = (ConstraintLayout) bindings[23];
      VerticalSeekBar seekbarRingtone = (VerticalSeekBar) bindings[16];
      TextView textView3 = (TextView) bindings[17];
      TextView textView4 = (TextView) bindings[18];
      TextView tvScreenTimeOut = (TextView) bindings[42];
      // Sets the tag of the superclass's cl view to null, so no tag stays on it after mapping.
      this.cl.setTag(null);
      // Storing this binding under R.id.dataBinding on the root lets the binding be found again
      // from the root view, as DataBindingUtil.getBinding does.
      root.setTag(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.dataBinding, this);
      // Written under the same monitor that executeBindings, hasPendingBindings and
      // invalidateAll use, so a concurrent hasPendingBindings never sees a
      // half-finished update.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // requestRebind is called only after the flag is set, so the binding is already marked dirty when requestRebind
      // runs.
      this.requestRebind();
   }

   /**
    * With no expressions to apply, running the bindings only means clearing the dirty flag. After
    * that, hasPendingBindings returns false until invalidateAll runs again.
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
