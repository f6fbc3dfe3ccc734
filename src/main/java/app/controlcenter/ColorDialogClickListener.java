/*
 * Routes clicks for three screens through one listener. caseId picks the branch, and target and
 * context are cast to the types that branch needs, so a mismatched pair throws ClassCastException
 * on click. Case 0 serves the color guide image, case 1 serves the rate dialog over
 * WelcomeActivity, and every other caseId serves the play/pause button in the side bar service's
 * view. The color branch hands the picked color to ColorSelectCallback4, which saves the int color
 * and restarts the side bar service.
 */
package app.controlcenter;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.tasks.DelayedAction;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.ColorActivity;
import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.WelcomeActivity;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

public final class ColorDialogClickListener implements View.OnClickListener {
    public final ContextWrapper context;
    public final int caseId;
    /**
     * Declared as Object so one field can carry a BooleanRef, a RateUsDialog or an AudioManager,
     * depending on caseId.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                kotlin.jvm.internal.Ref.BooleanRef flag = (kotlin.jvm.internal.Ref.BooleanRef) target;
                ColorActivity colorActivity = (ColorActivity) context;
                // Open the picker only once per guide.
                if (!flag.element) {
                    // The flag is set before the dialog is built, so later taps on the guide image
                    // reach the bare return below.
                    flag.element = true;
                    colorActivity.getBinding().cl.setVisibility(View.VISIBLE);
                    colorActivity.getBinding().colorGuideImg.setVisibility(View.GONE);
                    colorpicker.ColorPickerDialog.Builder builder = new colorpicker.ColorPickerDialog.Builder(colorActivity);
                    builder.setTitle("Select Color");
                    builder.setShape(model.ColorShape.SQAURE);
                    builder.setSelectedColor("#E17072");
                    ColorSelectCallback4 callback = new ColorSelectCallback4(colorActivity);
                    builder.setColorListener(callback::invoke);
                    builder.show();
                    return;
                }
                return;
            case 1:
                Dialog rateUsDialog = (MainActivity.RateUsDialog) target;
                WelcomeActivity welcomeActivity = (WelcomeActivity) context;
                // The dialog is dismissed before openPlayStore runs, so it is closed even if that
                // call throws.
                rateUsDialog.dismiss();
                welcomeActivity.openPlayStore();
                return;
            default:
                AudioManager audioManager = (AudioManager) target;
                ServiceForSideBar service = (ServiceForSideBar) context;
                // Only this branch, where music is playing, changes the button icon. The play
                // branch below leaves the icon unchanged here.
                if (audioManager.isMusicActive()) {
                    ((ImageView) service.getMyView().findViewById(R.id.btnPlayPauseMusic)).setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
                    return;
                }
                audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
                // The no-argument Handler posts to the calling thread's looper, here the main
                // thread running onClick. DelayedAction with code 3 runs 500 ms after the play key
                // is sent.
                new Handler().postDelayed(new DelayedAction(audioManager, service, 3), 500L);
                return;
        }
    }

    public ColorDialogClickListener(Object target, ContextWrapper context, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.context = context;
    }
}
