/*
 * Same behavior as MainRateListener1. caseId 0 dismisses the MainActivity rate dialog and shows a
 * "Thanks." toast, and any other caseId dismisses it and calls openPlayStore.
 */
package app.controlcenter;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.bradator.secure.ioscontrolcenter.MainActivity;

public final class MainRateListener2 implements View.OnClickListener {
    public final MainActivity.RateUsDialog dialog;
    public final MainActivity activity;
    /**
     * Only 0 is tested, so every non-zero caseId opens the store path.
     */
    public final int caseId;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                Dialog objRateUsDialog = this.dialog;
                MainActivity mainActivity = this.activity;
                // Both branches dismiss before acting, so the dialog is gone even if the follow-up
                // call throws.
                objRateUsDialog.dismiss();
                Toast.makeText(mainActivity, "Thanks.", Toast.LENGTH_SHORT).show();
                return;
            default:
                Dialog objRateUsDialog2 = this.dialog;
                MainActivity mainActivity2 = this.activity;
                objRateUsDialog2.dismiss();
                mainActivity2.openPlayStore();
                return;
        }
    }

    public MainRateListener2(MainActivity.RateUsDialog dialog, MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
        this.activity = activity;
    }
}
