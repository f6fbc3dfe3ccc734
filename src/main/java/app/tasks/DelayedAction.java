package app.tasks;

import app.controlcenter.ColorSelectCallback3;

import colorpicker.ColorPickerDialog;

import com.bradator.secure.ioscontrolcenter.ColorActivity;

import kotlin.jvm.internal.Ref;

import model.ColorShape;

/**
 * A step posted for later; caseId picks what runs. 2: the colour guide's time is up, so unless its tap
 * already did (the shared flag), the guide is hidden and the colour picker opens.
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
            case 2: {
                ColorActivity colorActivity = (ColorActivity) first;
                Ref.BooleanRef flag = (Ref.BooleanRef) second;
                if (flag.element) return;
                flag.element = true;
                colorActivity.getBinding().contentLayout.setVisibility(0);
                colorActivity.getBinding().iconView.setVisibility(8);
                ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(colorActivity);
                builder.setTitle("Select Color");
                builder.setShape(ColorShape.SQAURE);
                builder.setSelectedColor("#E17072");
                builder.setColorListener(new ColorSelectCallback3(colorActivity)::invoke);
                builder.show();
                return;
            }
            case 3: {
                // 500 ms after PLAY was sent: once music plays, the button shows pause
                android.media.AudioManager audioManager = (android.media.AudioManager) first;
                com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar service = (com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar) second;
                if (audioManager.isMusicActive()) {
                    ((android.widget.ImageView) service.getMyView().findViewById(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.id.btnPlayPauseMusic)).setImageResource(com.controlcenter.notificationcenter.oscontrol.ioscontroler.R.drawable.ic_baseline_pause_24);
                }
                return;
            }
            default:
                return;
        }
    }
}
