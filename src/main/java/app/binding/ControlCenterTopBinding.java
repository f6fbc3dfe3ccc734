/*
 * Maps the top-sheet control-center layout's views to slots, checks each slot's view class with a
 * cast, and passes the ConstraintLayout root to AbstractContainerBinding. The public constructor
 * runs mapBindings with viewIdMap and hands the resulting array to the private constructor. That
 * constructor casts the slots, tags the root with this binding, marks it dirty and requests a
 * rebind. Binding state is a single long guarded by this object's monitor: the constructor and
 * invalidateAll set it to 1, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero. No expressions are bound, so a pass changes no view.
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

import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;

/**
 * Holds the same named views as ControlCenterLeftBinding, but rooted in a ConstraintLayout and with
 * its own slot numbers. A slot number from one class points at a different view in the other.
 */
public final class ControlCenterTopBinding extends AbstractContainerBinding {
   // View ids mapped to their slot in the bindings array
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts at -1 (all bits). The constructor sets 1 before requestRebind, executeBindings
    * clears to 0, and hasPendingBindings treats any
    * nonzero value as dirty.
    */
   public long mDirtyFlags = -1L;

   static {
      // Slots run from 1 to 49 with no gaps. Here cl_opener, rightBar and rightBarForBG come last
      // (47–49), not first as in ControlCenterLeftBinding. Every slot must stay below the 50 passed to
      // mapBindings.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.topBarClSheet, 1);
      // clMain is slot 2 here, 4 in ControlCenterLeftBinding and 5 in ControlCenterBottomBinding,
      // so no cast line can be shared among the three classes unchanged.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clMain, 2);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clBackground, 3);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clScreenTmeOutDialog, 4);
      // The six screen-timeout buttons hold the consecutive slots 5 to 10, in the same order as
      // their names.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut1, 5);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut2, 6);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut3, 7);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut4, 8);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut5, 9);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnScreenTimeOut6, 10);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clVolumeDialog, 11);
      // The three dialog seek bars follow their container clVolumeDialog at 11, taking 12, 13 and
      // 14.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarVolme, 12);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarSystem, 13);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekbarRingtone, 14);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.textView3, 15);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.textView4, 16);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageNoti, 17);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageMusic, 18);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageRing, 19);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clBrightnessDialog, 20);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekbarContnr, 21);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarBrightnessDialog, 22);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btn_auto, 23);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clMainContent, 24);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clConnections, 25);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnAirplane, 26);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnCellularData, 27);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnWifi, 28);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnBluetooth, 29);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clPlayer, 30);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.ic, 31);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnPreviousMusic, 32);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnPlayPauseMusic, 33);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnNextMusic, 34);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnAutoRotate, 35);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnAutoRotateCircle, 36);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnDoNotDisturb, 37);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.clScreenTmeOut, 38);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.imageViewScreenTimeOut, 39);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.tvScreenTimeOut, 40);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnFlashLight, 41);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarVolume, 42);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.seekBarBrightness, 43);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.icBrightness, 44);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.icVolume, 45);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.rvBeldeLin, 46);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.cl_opener, 47);
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.rightBar, 48);
      // Slot 49 is the highest, so the 50 entries from the public constructor leave no spare slot.
      // A new id would take 50, and the count there would have to become 51.
      viewIdMap.put(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.rightBarForBG, 49);
   }

   /**
    * Passing null as the included-layouts argument of mapBindings means no bindings are created
    * for included layouts.
    */
   public ControlCenterTopBinding(DataBindingComponent bindingComponent, View root) {
      // The array holds 50 entries, and slots for ids missing from the layout stay null.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, viewIdMap));
   }

   /**
    * The steps run in a fixed order: map, pass the root to super, cast the slots, clear and set
    * tags, set the flag, then request the rebind.
    */
   private ControlCenterTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // This cast throws ClassCastException if the layout root is not a ConstraintLayout. Each
      // typed cast below fails the same way on a mismatched view class.
      super(bindingComponent, root, (ConstraintLayout) bindings[0]);
      // The locals are listed alphabetically, not by slot, so each index has to be checked against
      // viewIdMap rather than against its neighbours here.
      ImageView btnAirplane = (ImageView) bindings[26];
      // btn_auto is a ConstraintLayout, so replacing it in the layout with a Button or ImageView
      // would throw at this cast.
      ConstraintLayout btnAuto = (ConstraintLayout) bindings[23];
      ImageView btnAutoRotate = (ImageView) bindings[35];
      ImageView btnAutoRotateCircle = (ImageView) bindings[36];
      ImageView btnBluetooth = (ImageView) bindings[29];
      ImageView btnCellularData = (ImageView) bindings[27];
      ImageView btnDoNotDisturb = (ImageView) bindings[37];
      // btnFlashLight is cast to TextView, while the other toggles such as btnWifi and
      // btnDoNotDisturb are cast to ImageView.
      TextView btnFlashLight = (TextView) bindings[41];
      ImageView btnNextMusic = (ImageView) bindings[34];
      ImageView btnPlayPauseMusic = (ImageView) bindings[33];
      ImageView btnPreviousMusic = (ImageView) bindings[32];
      // Slots 5 to 10 are read in order, one for one with their entries in viewIdMap.
      TextView btnScreenTimeOut1 = (TextView) bindings[5];
      TextView btnScreenTimeOut2 = (TextView) bindings[6];
      TextView btnScreenTimeOut3 = (TextView) bindings[7];
      TextView btnScreenTimeOut4 = (TextView) bindings[8];
      TextView btnScreenTimeOut5 = (TextView) bindings[9];
      TextView btnScreenTimeOut6 = (TextView) bindings[10];
      ImageView btnWifi = (ImageView) bindings[28];
      ConstraintLayout clBackground = (ConstraintLayout) bindings[3];
      ConstraintLayout clBrightnessDialog = (ConstraintLayout) bindings[20];
      ConstraintLayout clConnections = (ConstraintLayout) bindings[25];
      ConstraintLayout clMain = (ConstraintLayout) bindings[2];
      ConstraintLayout clMainContent = (ConstraintLayout) bindings[24];
      // clOpener reads slot 47 here but slot 1 in ControlCenterLeftBinding. Cast lines copied between
      // the two classes need their numbers checked against this map.
      ConstraintLayout clOpener = (ConstraintLayout) bindings[47];
      ConstraintLayout clPlayer = (ConstraintLayout) bindings[30];
      ConstraintLayout clScreenTmeOut = (ConstraintLayout) bindings[38];
      ConstraintLayout clScreenTmeOutDialog = (ConstraintLayout) bindings[4];
      ConstraintLayout clVolumeDialog = (ConstraintLayout) bindings[11];
      ImageView ic = (ImageView) bindings[31];
      ImageView icBrightness = (ImageView) bindings[44];
      ImageView icVolume = (ImageView) bindings[45];
      ImageView imageMusic = (ImageView) bindings[18];
      ImageView imageNoti = (ImageView) bindings[17];
      ImageView imageRing = (ImageView) bindings[19];
      ImageView imageViewScreenTimeOut = (ImageView) bindings[39];
      // rightBar must be a LinearLayout, while rightBarForBG at slot 49 is cast only to View, so
      // any view class passes there.
      LinearLayout rightBar = (LinearLayout) bindings[48];
      View rightBarForBG = (View) bindings[49];
      RecyclerView rvBeldeLin = (RecyclerView) bindings[46];
      // Six seek bars, at slots 12, 13, 14, 22, 42 and 43, must be VerticalSeekBar, and a plain
      // SeekBar in the layout would fail its cast.
      VerticalSeekBar seekBarBrightness = (VerticalSeekBar) bindings[43];
      VerticalSeekBar seekBarBrightnessDialog = (VerticalSeekBar) bindings[22];
      VerticalSeekBar seekBarSystem = (VerticalSeekBar) bindings[13];
      // seekBarVolme at 12 and seekBarVolume at 42 are separate ids for separate views, so the two
      // spellings must stay distinct.
      VerticalSeekBar seekBarVolme = (VerticalSeekBar) bindings[12];
      VerticalSeekBar seekBarVolume = (VerticalSeekBar) bindings[42];
      ConstraintLayout seekbarContnr = (ConstraintLayout) bindings[21];
      VerticalSeekBar seekbarRingtone = (VerticalSeekBar) bindings[14];
      TextView textView3 = (TextView) bindings[15];
      TextView textView4 = (TextView) bindings[16];
      // Slot 1, topBarClSheet, appears only in this layout.
      LinearLayout topBarClSheet = (LinearLayout) bindings[1];
      TextView tvScreenTimeOut = (TextView) bindings[40];
      // By this point mapBindings has already read the tags, so clearing the root tag cannot
      // change slot lookup.
      this.rootLayout.setTag(null);
      // The keyed tag lets the binding be found again from its root view.
      root.setTag(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.dataBinding, this);
      // The 1 replaces the field's initial -1. Both are nonzero, so hasPendingBindings returns
      // true from construction until the first executeBindings.
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // requestRebind runs only after the flag is set to 1.
      this.requestRebind();
   }

   /**
    * With no expressions to evaluate, a pass only resets the flags to 0. hasPendingBindings then
    * returns false until invalidateAll sets 1 again.
    */
   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   /**
    * The read holds the same monitor as the writers, so a flag set on another thread is seen here.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Bit 0 is the only flag this binding uses, so setting it marks the whole binding dirty even
    * though no value changed.
    */
   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // The rebind is requested after the synchronized block ends, so the monitor is not held
      // while requestRebind runs.
      this.requestRebind();
   }
}
