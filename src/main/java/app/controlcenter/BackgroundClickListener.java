/*
 * Handles two kinds of click on the BackgroundActivity screen, with the branch fixed by caseId at
 * construction. caseId 0 closes the activity. Any other value applies background option 4, but
 * only once READ_EXTERNAL_STORAGE is held. If the permission is missing, the click only asks for
 * it and nothing is saved, so the user must click again to apply the option.
 */
package app.controlcenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.BackgroundActivity;
import com.bradator.secure.ioscontrolcenter.MainActivity;

public final class BackgroundClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 is tested, so every other value, negatives included,
     * takes the permission-and-apply path.
     */
    public final int caseId;
    public final BackgroundActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                activity.finish();
                return;
            default:
                // This check runs on every non-zero click, so once the grant exists the request is
                // skipped and the option is applied straight away.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new MainActivity().permissionRequestCode);
                    return;
                }
                // Option 4 is recorded only after the permission check passes, and before the
                // switches are unchecked and the side bar is reloaded.
                SettingsHolder.helper.setBackground(activity, 4);
                activity.getBinding().radio1.setChecked(false);
                activity.getBinding().radio2.setChecked(false);
                activity.getBinding().radio0.setChecked(false);
                activity.reloadSideBar();
                return;
        }
    }

    public BackgroundClickListener(BackgroundActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
