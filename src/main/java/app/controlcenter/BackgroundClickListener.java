package app.controlcenter;

import android.view.View;

import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.BackgroundActivity;
import com.bradator.secure.ioscontrolcenter.MainActivity;

/**
 * caseId 0 closes the screen; every other value runs the storage-permission branch.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    public final int caseId;
    public final BackgroundActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                BackgroundActivity backgroundActivity = this.activity;
                int i = BackgroundActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                backgroundActivity.finish();
                return;
            default:
                BackgroundActivity backgroundActivity2 = this.activity;
                int mode = BackgroundActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundActivity2, "this$0");
                // Without read access, the permission is requested and this tap ends, so the
                // option is not applied.
                if (androidx.core.content.ContextCompat.checkSelfPermission(backgroundActivity2, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(backgroundActivity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new MainActivity().permissionRequestCode);
                    return;
                }
                // Option 4 is recorded only after the permission check passes, and before the
                // switches are unchecked and the side bar is stopped.
                SettingsHolder.helper.setBackground(backgroundActivity2, 4);
                backgroundActivity2.getBinding().radio1.setChecked(false);
                backgroundActivity2.getBinding().radio2.setChecked(false);
                backgroundActivity2.getBinding().radio0.setChecked(false);
                backgroundActivity2.stopSideBar();
                return;
        }
    }

    public BackgroundClickListener(BackgroundActivity backgroundActivity, int i) {
        this.caseId = i;
        this.activity = backgroundActivity;
    }
}
