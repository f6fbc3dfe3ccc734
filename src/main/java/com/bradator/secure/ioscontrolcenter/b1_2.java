package com.bradator.secure.ioscontrolcenter;

/**
 * The project's own delayed step that ManageAppsActivity posts under this name: case 3 closes the
 * loading dialog shown while the app lists are built.
 */
public final class b1_2 implements Runnable {
    public final ManageAppsActivity activity;
    public final int caseId;

    public b1_2(ManageAppsActivity activity, int caseId) {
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
