/*
 * Turns a sustained touch on a panel view into a switch from the main panel to a three-slider
 * volume dialog. Move events add to the service's longPressMoveCount while the main panel is
 * visible. BrightnessListener and VolumeIconListener clear that count whenever their slider value
 * changes, and ACTION_UP clears it here, so only moves that leave those sliders unchanged
 * accumulate. Past 30 it hides the main controls, shows and animates the dialog, loads each slider
 * from AudioManager, sets the three icons and attaches the per-stream listeners.
 */
package app.sidebar;

import android.media.AudioManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SettingsHolder;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeLongPressListener implements View.OnTouchListener {
    public final ServiceForSideBar sidebarService;
    public final AudioManager audioManager;

    public VolumeLongPressListener(ServiceForSideBar sidebarService, AudioManager audioManager) {
        this.sidebarService = sidebarService;
        this.audioManager = audioManager;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ServiceForSideBar service = this.sidebarService;
        AudioManager audioManager = this.audioManager;
        // The raw action is compared, so only a plain UP resets the count. DOWN, CANCEL and every
        // other non-MOVE action do nothing.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Counts move events while held; after enough of them the volume dialog replaces the main panel
                if (service.isMainVisible) {
                    service.longPressMoveCount++;
                    Log.d("logkey", "timeOutForLongClick: " + service.longPressMoveCount);
                }
                // The 31st counted move fires this. It is checked even while the dialog shows, but
                // the count was zeroed and no longer grows, so it fires once per showing.
                if (service.longPressMoveCount > 30) {
                    Log.d("logkey", "showing: " + service.longPressMoveCount);
                    // Clearing the flag stops further counting until other code sets it back; the
                    // count is zeroed with it.
                    service.isMainVisible = false;
                    service.longPressMoveCount = 0;
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarVolme)).setVisibility(0);
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarSystem)).setVisibility(0);
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekbarRingtone)).setVisibility(0);
                    // Visibility 0 is VISIBLE and 8 is GONE. The three dialog sliders were just
                    // shown, and after the main content zooms out, the main-panel controls are
                    // removed from layout.
                    SettingsHolder.SettingsHelper helper = SettingsHolder.helper;
                    View mainContent = service.getMyView().findViewById(R.id.clMainContent);
                    // Fails fast with a NullPointerException if the layout lacks this view, before
                    // any animation starts.
                    Intrinsics.checkNotNullExpressionValue(mainContent, "myView.findViewById<Cons\u2026yout>(R.id.clMainContent)");
                    helper.animateZoomOut(mainContent, service);
                    ((ConstraintLayout) service.getMyView().findViewById(R.id.clScreenTmeOut)).setVisibility(8);
                    ((ImageView) service.getMyView().findViewById(R.id.btnAutoRotate)).setVisibility(8);
                    ((ImageView) service.getMyView().findViewById(R.id.btnDoNotDisturb)).setVisibility(8);
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarVolume)).setVisibility(8);
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarBrightness)).setVisibility(8);
                    ((RecyclerView) service.getMyView().findViewById(R.id.rvBeldeLin)).setVisibility(8);
                    ((ConstraintLayout) service.getMyView().findViewById(R.id.clVolumeDialog)).setVisibility(0);
                    View volumeDialog = service.getMyView().findViewById(R.id.clVolumeDialog);
                    Intrinsics.checkNotNullExpressionValue(volumeDialog, "myView.findViewById<Cons\u2026out>(R.id.clVolumeDialog)");
                    // After the zoom-in starts, each slider gets its max before its progress,
                    // because setProgress clamps to the current max. A volume of 10 on a slider
                    // still at max 7 would stick at 7. Streams 2, 3 and 1 are ring, music and
                    // system.
                    helper.animateZoomIn(volumeDialog, service);
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekbarRingtone)).setMax(audioManager.getStreamMaxVolume(2));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekbarRingtone)).setProgress(audioManager.getStreamVolume(2));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarVolme)).setMax(audioManager.getStreamMaxVolume(3));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarVolme)).setProgress(audioManager.getStreamVolume(3));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarSystem)).setMax(audioManager.getStreamMaxVolume(1));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarSystem)).setProgress(audioManager.getStreamVolume(1));
                    // Icons come from the live stream volumes with the same bands as the
                    // per-stream listeners, so they match even on a first showing, when no
                    // listener is attached yet.
                    int musicVolume = audioManager.getStreamVolume(3);
                    if (musicVolume == 0) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageMusic)).setImageResource(R.drawable.speaker_mute_fill);
                    } else if (1 <= musicVolume && musicVolume < 7) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageMusic)).setImageResource(R.drawable.speaker_fill);
                    } else if (7 <= musicVolume && musicVolume < 14) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageMusic)).setImageResource(R.drawable.speaker_wave_1_fill);
                    } else if (14 <= musicVolume && musicVolume < 22) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageMusic)).setImageResource(R.drawable.ic_speaker_wave_2__ill);
                    } else {
                        ((ImageView) service.getMyView().findViewById(R.id.imageMusic)).setImageResource(R.drawable.speaker_wave_3_fill);
                    }
                    // For example, a system volume of 5 gives the plain speaker icon.
                    int systemVolume = audioManager.getStreamVolume(1);
                    if (systemVolume == 0) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageNoti)).setImageResource(R.drawable.speaker_mute_fill);
                    } else if (1 <= systemVolume && systemVolume < 7) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageNoti)).setImageResource(R.drawable.speaker_fill);
                    } else if (7 <= systemVolume && systemVolume < 14) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageNoti)).setImageResource(R.drawable.speaker_wave_1_fill);
                    } else if (14 <= systemVolume && systemVolume < 22) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageNoti)).setImageResource(R.drawable.ic_speaker_wave_2__ill);
                    } else {
                        ((ImageView) service.getMyView().findViewById(R.id.imageNoti)).setImageResource(R.drawable.speaker_wave_3_fill);
                    }
                    // The listeners are attached after these icons. The setProgress calls above
                    // ran before attachment, so on a first showing nothing writes volume back; on
                    // later showings the listeners from the previous showing still receive them.
                    int ringVolume = audioManager.getStreamVolume(2);
                    if (ringVolume == 0) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_mute_fill);
                    } else if (1 <= ringVolume && ringVolume < 7) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_fill);
                    } else if (7 <= ringVolume && ringVolume < 14) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_wave_1_fill);
                    } else if (14 <= ringVolume && ringVolume < 22) {
                        ((ImageView) service.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.ic_speaker_wave_2__ill);
                    } else {
                        ((ImageView) service.getMyView().findViewById(R.id.imageRing)).setImageResource(R.drawable.speaker_wave_3_fill);
                    }
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarVolme)).setOnSeekBarChangeListener(new MusicVolumeListener(audioManager, service));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekbarRingtone)).setOnSeekBarChangeListener(new RingVolumeListener(audioManager, service));
                    ((VerticalSeekBar) service.getMyView().findViewById(R.id.seekBarSystem)).setOnSeekBarChangeListener(new SystemVolumeListener(audioManager, service));
                    ((ConstraintLayout) service.getMyView().findViewById(R.id.clBackground)).setOnClickListener(new SidebarActionListener(service, 2));
                }
            }
        } else {
            // Lifting the finger resets the count, so all 31 moves must come within one touch
            // sequence.
            service.longPressMoveCount = 0;
            Log.d("logkey", "timeOutForLongClick: " + service.longPressMoveCount);
        }
        // Returning false leaves the event unconsumed, so the touched view still gets it and
        // handles its own drag or click.
        return false;
    }
}
