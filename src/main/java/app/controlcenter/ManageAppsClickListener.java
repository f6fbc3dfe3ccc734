package app.controlcenter;

import android.content.Intent;
import android.view.View;

import com.bradator.secure.ioscontrolcenter.BeldeLinActivity;
import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

/**
 * caseId 0 opens the added-apps screen for a result. Any other value switches to the all-apps
 * list.
 */
public final class ManageAppsClickListener implements View.OnClickListener {
    public final int caseId;
    public final ManageAppsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // Request code 112 identifies this result when it returns to the activity, so the
                // handler must check for the same number.
                activity.startActivityForResult(new Intent(activity, BeldeLinActivity.class), 112);
                return;
            default:
                // Only the all-apps list stays shown.
                activity.getBinding().clAllApps.setVisibility(View.VISIBLE);
                activity.getBinding().clBeldeLin.setVisibility(View.GONE);
        }
    }

    public ManageAppsClickListener(ManageAppsActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
