/*
 * Handles the two buttons of a rate dialog shown over WelcomeActivity. caseId 0 dismisses the
 * dialog and shows a short "Thanks." toast. Any other value dismisses it and calls openPlayStore
 * on the activity.
 */
package app.controlcenter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.WelcomeActivity;

public final class RateDialogListener1 implements View.OnClickListener {
    public final MainActivity.RateUsDialog dialog;
    public final WelcomeActivity activity;
    /**
     * Only 0 is tested, so every non-zero caseId behaves the same.
     */
    public final int caseId;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Dialog objRateUsDialog = this.dialog;
                WelcomeActivity welcomeActivity = this.activity;
                // Dismissal precedes both the toast and openPlayStore, so the dialog is closed
                // even if either throws.
                objRateUsDialog.dismiss();
                Toast.makeText(welcomeActivity, "Thanks.", 0).show();
                return;
            default:
                Dialog objRateUsDialog2 = this.dialog;
                WelcomeActivity welcomeActivity2 = this.activity;
                objRateUsDialog2.dismiss();
                welcomeActivity2.openPlayStore();
                return;
        }
    }

    public RateDialogListener1(MainActivity.RateUsDialog rateUsDialog, WelcomeActivity welcomeActivity, int i) {
        this.caseId = i;
        this.dialog = rateUsDialog;
        this.activity = welcomeActivity;
    }
}
