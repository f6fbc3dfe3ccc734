/*
 * Writes the main panel brightness slider's value to the system screen brightness as it moves and
 * switches brightness to manual mode. Each change also clears the service's long-press move count
 * and restores the slider's full opacity.
 */
package app.sidebar;

import android.provider.Settings;
import android.widget.SeekBar;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final ServiceForSideBar sidebarService;

    public BrightnessListener(ServiceForSideBar sidebarService) {
        this.sidebarService = sidebarService;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Clears the move count VolumeLongPressListener uses, so any change on this slider restarts
        // the hold toward the volume dialog.
        this.sidebarService.longPressMoveCount = 0;
        // The value is unscaled and fromUser is ignored, so programmatic progress changes write
        // the setting too.
        Settings.System.putInt(this.sidebarService.getContentResolver(), "screen_brightness", progress);
        // Mode 0 is manual; without it automatic brightness could replace the value just written.
        Settings.System.putInt(this.sidebarService.getContentResolver(), "screen_brightness_mode", 0);
        ((VerticalSeekBar) this.sidebarService.getMyView().findViewById(R.id.seekBarBrightness)).setAlpha(1.0f);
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
