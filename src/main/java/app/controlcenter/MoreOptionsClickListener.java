/*
 * Dispatches clicks from the main screen's extra-option entries to the held MainActivity by a
 * caseId fixed at construction: 0 opens ManageAppsActivity, 1 views a web page, 2 ends the task,
 * any other value opens BackgroundActivity.
 */
package app.controlcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bradator.secure.ioscontrolcenter.BackgroundActivity;
import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final int caseId;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MainActivity context = this.activity;
                context.startActivity(new Intent(context, ManageAppsActivity.class));
                return;
            case 1:
                Context context2 = this.activity;
                // The VIEW intent names no class, so the system picks whichever app handles the
                // page.
                context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                return;
            case 2:
                Activity context3 = this.activity;
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity; running services are not stopped by it.
                context3.finishAffinity();
                return;
            default:
                Context context4 = this.activity;
                context4.startActivity(new Intent(context4, BackgroundActivity.class));
                return;
        }
    }

    public MoreOptionsClickListener(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
