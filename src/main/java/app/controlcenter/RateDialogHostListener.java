/*
 * Rate dialog button listener whose host activity type depends on caseId. With 0, the host must be
 * a MainActivity, and the click dismisses the dialog and calls openPlayStore. With any other
 * value, the host must be a WelcomeActivity, and the click dismisses the dialog and shows a
 * "Thanks." toast. This mapping is the reverse of RateDialogListener1 and RateDialogListener2,
 * where 0 gives the toast.
 */
package app.controlcenter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.WelcomeActivity;

public final class RateDialogHostListener implements View.OnClickListener {
    public final MainActivity.RateUsDialog dialog;
    public final androidx.appcompat.app.AppCompatActivity host;
    public final int caseId;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Dialog objRateUsDialog = this.dialog;
                // A host of the other activity type throws ClassCastException here or in the
                // default branch.
                MainActivity mainActivity = (MainActivity) host;
                objRateUsDialog.dismiss();
                mainActivity.openPlayStore();
                return;
            default:
                Dialog objRateUsDialog2 = this.dialog;
                WelcomeActivity welcomeActivity = (WelcomeActivity) host;
                objRateUsDialog2.dismiss();
                Toast.makeText(welcomeActivity, "Thanks.", 0).show();
                return;
        }
    }

    public RateDialogHostListener(MainActivity.RateUsDialog rateUsDialog, androidx.appcompat.app.AppCompatActivity host, int i) {
        this.caseId = i;
        this.dialog = rateUsDialog;
        this.host = host;
    }
}
