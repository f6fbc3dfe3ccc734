/*
 * Click handler for SizeActivity. caseId 0 finishes the activity. Any other value stores size
 * option 3, clears radio1 and radio0, and restarts the side bar service.
 */
package app.controlcenter;

import android.view.View;

import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.SizeActivity;

public final class SizeClickListener implements View.OnClickListener {
    public final int caseId;
    public final SizeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                SizeActivity sizeActivity = this.activity;
                sizeActivity.finish();
                return;
            default:
                SizeActivity sizeActivity2 = this.activity;
                // The save comes before the buttons are cleared and the service restarts, the same
                // order SizeTapListener uses for option 1.
                SettingsHolder.helper.setSize(sizeActivity2, 3);
                sizeActivity2.getBinding().radio1.setChecked(false);
                sizeActivity2.getBinding().radio0.setChecked(false);
                sizeActivity2.restartSideBarService();
                return;
        }
    }

    public SizeClickListener(SizeActivity sizeActivity, int i) {
        this.caseId = i;
        this.activity = sizeActivity;
    }
}
