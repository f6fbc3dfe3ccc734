package com.bradator.secure.ioscontrolcenter;

/**
 * The delayed step ManageAppsActivity posts: case 3 closes the loading dialog shown while the app
 * lists are built.
 */
public final class DismissLoadingDialogRunnable implements Runnable {
    public final ManageAppsActivity activity;
    public final int caseId;

    public DismissLoadingDialogRunnable(ManageAppsActivity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        if (caseId == 3) {
            activity.getLoadingAdDialog().dismiss();
        }
    }
}
