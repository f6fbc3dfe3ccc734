package app.tasks;

import android.media.AudioManager;
import android.widget.ImageView;

import app.controlcenter.ColorDialogClickListener;

import com.bradator.secure.ioscontrolcenter.ColorActivity;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

/**
 * A step posted for later; caseId picks what runs. 2: the colour guide's time is up, so unless its tap
 * already did (the shared flag), the guide is hidden and the colour picker opens. 3: half a second
 * after play was sent, the play button shows pause if music is playing.
 */
public final class DelayedAction implements Runnable {
    public final Object first;
    public final Object second;
    public final int caseId;

    public DelayedAction(Object first, Object second, int caseId) {
        this.first = first;
        this.second = second;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 2:
                // The same step as a tap on the guide; the shared flag lets only the first one run.
                new ColorDialogClickListener(second, (ColorActivity) first, 0).onClick(null);
                return;
            case 3: {
                // 500 ms after PLAY was sent: once music plays, the button shows pause
                AudioManager audioManager = (AudioManager) first;
                ServiceForSideBar service = (ServiceForSideBar) second;
                if (audioManager.isMusicActive()) {
                    ((ImageView) service.getMyView().findViewById(R.id.btnPlayPauseMusic)).setImageResource(R.drawable.ic_baseline_pause_24);
                }
                return;
            }
            default:
                return;
        }
    }
}
