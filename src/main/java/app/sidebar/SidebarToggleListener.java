/*
 * Handles sidebar click actions for the code passed at construction. Code 0 flips auto-rotation,
 * updating the button's look before writing the setting. Code 1 collapses the sheet and opens
 * data-roaming settings, and code 2 flips the brightness mode behind the dialog's auto button.
 * Codes 3 and 4 apply screen-timeout indexes 0 and 4 for the first and fifth timeout buttons, and
 * any other code collapses the top-bar bottom sheet. Exceptions leave onClick through sneakyThrow.
 */
package app.sidebar;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

public final class SidebarToggleListener implements View.OnClickListener {
    public final int action;
    public final ServiceForSideBar service;

    @Override
    public final void onClick(final View it) {
        try {
            switch (action) {
                case 0:
                    final ServiceForSideBar rotationService = this.service;
                    // Starts as 1 so the branch for rotation off needs no assignment; only the
                    // other branch changes it to 0.
                    int isRotate = 1;
                    // The read has no default, so an absent key throws SettingNotFoundException.
                    // When rotation is off (0), the button gets the selected look and the setting
                    // is written as 1; any other value gets the dark look and is written as 0.
                    if (Settings.System.getInt(rotationService.getContentResolver(), "accelerometer_rotation") == 0) {
                        ((ImageView)rotationService.getMyView().findViewById(R.id.btnAutoRotate)).setBackgroundResource(R.drawable.bg_fab_rounded_selected);
                        ((ImageView)rotationService.getMyView().findViewById(R.id.btnAutoRotate)).setImageResource(R.drawable.ic_lock_r);
                        ((ImageView) rotationService.getMyView().findViewById(R.id.btnAutoRotateCircle)).setImageResource(R.drawable.ic_rotation_arrow);
                    }
                    else {
                        ((ImageView)rotationService.getMyView().findViewById(R.id.btnAutoRotate)).setBackgroundResource(R.drawable.bg_fab_rounded_dark);
                        ((ImageView)rotationService.getMyView().findViewById(R.id.btnAutoRotate)).setImageResource(R.drawable.ic_un_l);
                        ((ImageView)rotationService.getMyView().findViewById(R.id.btnAutoRotateCircle)).setImageResource(R.drawable.ic_rotation_arrow_white);
                        isRotate = 0;
                    }
                    // Writing system settings needs the WRITE_SETTINGS permission; without it
                    // putInt throws, and that exception leaves through the catch after the icons
                    // have already changed.
                    Settings.System.putInt(rotationService.getContentResolver(), "accelerometer_rotation", isRotate);
                    return;
                case 1:
                    final ServiceForSideBar roamingService = this.service;
                    final Intent intent = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Unlike the Wi-Fi action in SidebarTimeoutListener, there is no fallback
                    // here, so with no activity for this action the launch throws after the sheet
                    // is already collapsed.
                    roamingService.collapseSheet();
                    roamingService.startActivity(intent);
                    return;
                case 2:
                    final ServiceForSideBar brightnessService = this.service;
                    // Mode 0 is manual and 1 is automatic; a missing key counts as manual. While
                    // the mode is automatic, the dialog slider is at half opacity, matching how
                    // BrightnessLongPressListener shows it.
                    if (Settings.System.getInt(brightnessService.getContentResolver(), "screen_brightness_mode", 0) == 0) {
                        ((ConstraintLayout)brightnessService.getMyView().findViewById(R.id.btn_auto)).setBackgroundTintList(ColorStateList.valueOf(brightnessService.getResources().getColor(R.color.red)));
                        ((VerticalSeekBar)brightnessService.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setAlpha(0.5f);
                        // The UI is updated first, then the new mode is written. Any stored value
                        // other than 0 is treated as automatic and written back as 0.
                        Settings.System.putInt(brightnessService.getContentResolver(), "screen_brightness_mode", 1);
                    }
                    else {
                        ((ConstraintLayout)brightnessService.getMyView().findViewById(R.id.btn_auto)).setBackgroundTintList(ColorStateList.valueOf(brightnessService.getResources().getColor(R.color.black)));
                        ((VerticalSeekBar)brightnessService.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setAlpha(1f);
                        Settings.System.putInt(brightnessService.getContentResolver(), "screen_brightness_mode", 0);
                    }
                    return;
                case 3:
                    final ServiceForSideBar firstTimeoutService = this.service;
                    // Reached from the first button of the timeout dialog, whose index is 0.
                    firstTimeoutService.setScreenTimeout(0);
                    firstTimeoutService.showMainContent();
                    return;
                case 4:
                    final ServiceForSideBar fifthTimeoutService = this.service;
                    // Reached from the fifth timeout button, so the index is 4.
                    fifthTimeoutService.setScreenTimeout(4);
                    fifthTimeoutService.showMainContent();
                    return;
                default:
                    final ServiceForSideBar sheetService = this.service;
                    // BottomSheetBehavior.from throws IllegalArgumentException unless
                    // topBarClSheet is a child of a CoordinatorLayout with a BottomSheetBehavior.
                    BottomSheetBehavior.from(sheetService.getMyView().findViewById(R.id.topBarClSheet)).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        catch (Throwable ex) {
            // Rethrows the original exception unchanged; sneakyThrow never returns.
            throw sneakyThrow(ex);
        }
    }

    public SidebarToggleListener(ServiceForSideBar service, int action) {
        this.action=action;
        this.service=service;
    }

    // Lets checked exceptions such as Settings.SettingNotFoundException propagate unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
