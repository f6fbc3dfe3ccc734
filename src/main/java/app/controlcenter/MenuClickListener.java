/*
 * Serves many unrelated buttons through one listener. caseId picks a branch and target is cast to
 * the activity or AudioManager that branch expects, so the pair must match or the click throws
 * ClassCastException. Cases 0 to 6 cover back navigation, background option 3, the color picker
 * with its first-run guide, closing the app manager, the pro loading dialog, and opening a fixed
 * web page from two screens. Any other caseId sends a media key event. The color branch keeps a
 * one-time flag under the "isClrG" key of the "BeldeLin" preferences.
 */
package app.controlcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import app.animation.SettingsHolder;
import app.tasks.DelayedAction;

import com.bradator.secure.ioscontrolcenter.BeldeLinActivity;
import com.bradator.secure.ioscontrolcenter.BackgroundActivity;
import com.bradator.secure.ioscontrolcenter.ColorActivity;
import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;
import com.bradator.secure.ioscontrolcenter.ProActivity;
import com.bradator.secure.ioscontrolcenter.SplashScreenActivity;
import com.bradator.secure.ioscontrolcenter.WelcomeActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Declared as Object so each case can carry its own activity type, or an AudioManager for the
     * default branch.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                BeldeLinActivity beldeLinActivity = (BeldeLinActivity) target;
                beldeLinActivity.onBackPressed();
                return;
            case 1:
                BackgroundActivity backgroundActivity = (BackgroundActivity) target;
                // The new choice is stored before the switches are unchecked and the side bar is
                // reloaded.
                SettingsHolder.helper.setBackground(backgroundActivity, 3);
                backgroundActivity.getBinding().radio1.setChecked(false);
                // radio2 is left as is here. BackgroundClickListener's option 4 likewise clears
                // every radio but radio3.
                backgroundActivity.getBinding().radio3.setChecked(false);
                backgroundActivity.getBinding().radio0.setChecked(false);
                backgroundActivity.reloadSideBar();
                return;
            case 2:
                ColorActivity colorActivity = (ColorActivity) target;
                SharedPreferences preferences = colorActivity.getSharedPreferences("BeldeLin", 0);
                // The first time, show the color guide instead of opening the picker.
                if (preferences.getBoolean("isClrG", true)) {
                    // One BooleanRef is shared by the DelayedAction posted for 2000 ms and by the
                    // guide image's ColorDialogClickListener. That listener opens the picker only
                    // while element is false, then sets it to true.
                    kotlin.jvm.internal.Ref.BooleanRef flag = new kotlin.jvm.internal.Ref.BooleanRef();
                    colorActivity.getBinding().cl.setVisibility(8);
                    colorActivity.getBinding().colorGuideImg.setVisibility(0);
                    new Handler().postDelayed(new DelayedAction(colorActivity, flag, 2), 2000L);
                    colorActivity.getBinding().colorGuideImg.setOnClickListener(new ColorDialogClickListener(flag, colorActivity, 0));
                    // The flag is written at once with apply(), so the guide shows at most once,
                    // even if the user leaves before it ends. The next click takes the else
                    // branch.
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putBoolean("isClrG", false);
                    edit.apply();
                } else {
                    colorpicker.ColorPickerDialog.Builder builder = new colorpicker.ColorPickerDialog.Builder(colorActivity);
                    builder.setTitle("Select Color");
                    builder.setShape(model.ColorShape.SQAURE);
                    builder.setSelectedColor("#E17072");
                    // ColorSelectCallback2 saves the picked int color, logs the hex string and
                    // restarts the side bar service.
                    ColorSelectCallback2 callback = new ColorSelectCallback2(colorActivity);
                    builder.setColorListener(callback::invoke);
                    builder.show();
                    return;
                }
                return;
            case 3:
                ManageAppsActivity manageAppsActivity = (ManageAppsActivity) target;
                manageAppsActivity.finish();
                return;
            case 4:
                ProActivity proActivity = (ProActivity) target;
                proActivity.showLoadingDialog();
                return;
            case 5:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                splashScreenActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
                return;
            case 6:
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                welcomeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
                return;
            default:
                AudioManager mAudioManager = (AudioManager) target;
                // This branch is reached by any caseId outside 0 to 6, negatives included.
                mAudioManager.dispatchMediaKeyEvent(new KeyEvent(0, 87));
                return;
        }
    }

    public MenuClickListener(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }
}
