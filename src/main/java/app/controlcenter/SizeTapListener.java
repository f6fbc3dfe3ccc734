/*
 * Acts as both a click listener and a Runnable over the same switch. caseId 0 stores size option
 * 1, clears radio1 and radio2, and restarts the side bar service. Any other caseId ends the size
 * guide by setting cl and sizeGuideImg to the opposite visibilities from those SizeDelayRunnable
 * set.
 */
package app.controlcenter;

import android.view.View;

import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.SizeActivity;

public final class SizeTapListener implements View.OnClickListener, Runnable {
    public final int caseId;
    public final SizeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                SizeActivity sizeActivity = this.activity;
                SettingsHolder.helper.setSize(sizeActivity, 1);
                sizeActivity.getBinding().radio1.setChecked(false);
                sizeActivity.getBinding().radio2.setChecked(false);
                sizeActivity.restartSideBarService();
                return;
            default:
                SizeActivity sizeActivity2 = this.activity;
                // This branch runs both from a tap on the guide (caseId 1) and from the timer
                // (caseId 4). Whichever comes second just sets the same visibilities again.
                sizeActivity2.getBinding().cl.setVisibility(0);
                sizeActivity2.getBinding().sizeGuideImg.setVisibility(8);
                return;
        }
    }

    // Posted by SizeDelayRunnable to end the size guide by itself (any caseId but 0).
    @Override // java.lang.Runnable
    public final void run() {
        onClick(null);
    }

    public SizeTapListener(SizeActivity sizeActivity, int i) {
        this.caseId = i;
        this.activity = sizeActivity;
    }
}
