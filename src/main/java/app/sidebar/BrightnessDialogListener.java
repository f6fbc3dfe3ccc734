/*
 * Pushes a dialog slider's value straight into the system screen brightness setting as it moves.
 * Each change also switches brightness to manual mode, tints the auto button black and restores
 * the slider's full opacity. Touch start and stop only check their argument.
 */
package app.sidebar;

import android.content.res.ColorStateList;
import android.provider.Settings;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessDialogListener implements SeekBar.OnSeekBarChangeListener {
    public final ServiceForSideBar sidebarService;

    public BrightnessDialogListener(ServiceForSideBar sidebarService) {
        this.sidebarService = sidebarService;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress is written unscaled, so the slider's max sets the top of what reaches the
        // setting. fromUser is not checked, so a programmatic setProgress also writes brightness.
        Settings.System.putInt(sidebarService.getContentResolver(), "screen_brightness", progress);
        // Mode 0 is manual; without it automatic brightness could override the level just written.
        Settings.System.putInt(sidebarService.getContentResolver(), "screen_brightness_mode", 0);
        ((ConstraintLayout) sidebarService.getMyView().findViewById(R.id.btn_auto)).setBackgroundTintList(ColorStateList.valueOf(sidebarService.getResources().getColor(R.color.black)));
        ((VerticalSeekBar) sidebarService.getMyView().findViewById(R.id.seekBarBrightnessDialog)).setAlpha(1.0f);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
