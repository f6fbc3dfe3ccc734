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
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

/**
 * One listener class serves several screens: caseId picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException. Any caseId outside 0 to 6 takes the
 * default branch and expects an AudioManager.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                BeldeLinActivity beldeLinActivity = (BeldeLinActivity) target;
                int mode = BeldeLinActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beldeLinActivity, "this$0");
                beldeLinActivity.onBackPressed();
                return;
            case 1:
                BackgroundActivity backgroundActivity = (BackgroundActivity) target;
                int i = BackgroundActivity.defaultMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                // The new choice is stored before the switches are unchecked and the side bar is
                // stopped.
                SettingsHolder.Companion.itemClicked(backgroundActivity, 3);
                backgroundActivity.getBinding().G.setChecked(false);
                backgroundActivity.getBinding().I.setChecked(false);
                backgroundActivity.getBinding().F.setChecked(false);
                backgroundActivity.stopSideBar();
                return;
            case 2:
                ColorActivity colorActivity = (ColorActivity) target;
                int colorMode = ColorActivity.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorActivity, "this$0");
                // A missing "isClrG" key reads as true, so a fresh install sees the guide on the
                // first tap.
                SharedPreferences preferences = colorActivity.getSharedPreferences("BeldeLin", 0);
                // The first time, show the color guide instead of opening the picker.
                if (preferences.getBoolean("isClrG", true)) {
                    // The same flag goes to both the delayed action and the guide's click
                    // listener, so each sees whether the other has already run.
                    b8.j_2 flag = new b8.j_2();
                    colorActivity.getBinding().G.setVisibility(8);
                    colorActivity.getBinding().H.setVisibility(0);
                    // The delayed action runs 2 seconds later on the main looper of this thread.
                    new Handler().postDelayed(new DelayedAction(colorActivity, flag, 2), 2000L);
                    colorActivity.getBinding().H.setOnClickListener(new ColorDialogClickListener(flag, colorActivity, 0));
                    SharedPreferences.Editor edit = preferences.edit();
                    // Cleared at once so the guide shows only once; apply() updates memory now and
                    // writes to disk in the background.
                    edit.putBoolean("isClrG", false);
                    edit.apply();
                } else {
                    // On later taps the picker opens directly, and its result is handled by
                    // ColorSelectCallback2.
                    u2.h_2.a_2 builder = new u2.h_2.a_2(colorActivity);
                    builder.b = "Select Color";
                    builder.h = x2.a_2.SQAURE;
                    builder.f = "#E17072";
                    ColorSelectCallback2 callback = new ColorSelectCallback2(colorActivity);
                    builder.e = new u2.g_2(callback);
                    builder.a();
                    return;
                }
                return;
            case 3:
                ManageAppsActivity manageAppsActivity = (ManageAppsActivity) target;
                int manageValue = ManageAppsActivity.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manageAppsActivity, "this$0");
                manageAppsActivity.finish();
                return;
            case 4:
                ProActivity proActivity = (ProActivity) target;
                int proCode = ProActivity.DEFAULT_PRO_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proActivity, "this$0");
                proActivity.showLoadingDialog();
                return;
            case 5:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                int splashCode = SplashScreenActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                // Opens the privacy policy page in whichever app handles ACTION_VIEW; if no app
                // can, startActivity throws ActivityNotFoundException.
                splashScreenActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
                return;
            case 6:
                WelcomeActivity welcomeActivity = (WelcomeActivity) target;
                int welcomeCode = WelcomeActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
                SettingsHolder.Companion companion = SettingsHolder.Companion;
                SettingsHolder.Companion sameCompanion = SettingsHolder.Companion;
                // Same page and same behaviour as the splash screen branch.
                welcomeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")));
                return;
            default:
                AudioManager mAudioManager = (AudioManager) target;
                int serviceMode = ServiceForSideBar.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mAudioManager, "$mAudioManager");
                // Sends a key-down for KEYCODE_MEDIA_NEXT (87) through the audio manager.
                mAudioManager.dispatchMediaKeyEvent(new KeyEvent(0, 87));
                return;
        }
    }

    public MenuClickListener(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }
}
