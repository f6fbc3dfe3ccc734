/*
 * Applies the dialog's ringtone slider value to the ring stream and sets the ring icon to one of
 * five levels. Each progress change sets the volume, logs the progress and fromUser flag, then
 * picks the icon. Stopping a drag logs the final progress. VolumeLongPressListener creates and
 * attaches it when it opens the volume dialog.
 */
package app.sidebar;

import android.media.AudioManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import kotlin.jvm.internal.Intrinsics;

public final class RingVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;
    public final ServiceForSideBar sidebarService;

    public RingVolumeListener(AudioManager audioManager, ServiceForSideBar serviceForSideBar) {
        this.audioManager = audioManager;
        this.sidebarService = serviceForSideBar;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int wave1Band;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Stream 2 is AudioManager.STREAM_RING, and flags 0 shows no system volume UI. fromUser is
        // not checked, so programmatic setProgress calls also change the ring volume.
        this.audioManager.setStreamVolume(2, progress, 0);
        Log.d("logKey", String.valueOf(progress));
        Log.d("logKey", String.valueOf(fromUser));
        // Thresholds apply whatever the ring stream's max is. For example, with a max of 7 the
        // highest icon reachable is wave 1, at index 7.
        if (progress == 0) {
            ((ImageView) this.sidebarService.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_mute_fill);
        } else if (1 <= progress && progress < 7) {
            ((ImageView) this.sidebarService.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_fill);
        } else {
            // wave1Band is only a flag for 7 ≤ progress < 14. Bands are 0 mute, 1–6, 7–13, 14–21, 22 and up, on
            // the raw index; for example, progress = 20 gives wave 2.
            if (7 <= progress && progress < 14) {
                wave1Band = 1;
            } else {
                wave1Band = 0;
            }
            // With the flag clear, progress is already 14 or more here, so the next test only
            // separates 14–21 from the top band.
            if (wave1Band != 0) {
                ((ImageView) this.sidebarService.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_wave_1_fill);
            } else if (14 <= progress && progress < 22) {
                ((ImageView) this.sidebarService.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.ic_speaker_wave_2__ill);
            } else {
                ((ImageView) this.sidebarService.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_wave_3_fill);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Logs the final slider value, which the last progress change has already applied to the
        // ring stream.
        Log.d("logKey", String.valueOf(seekBar.getProgress()));
    }
}
