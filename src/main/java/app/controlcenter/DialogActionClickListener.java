package app.controlcenter;

import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

/**
 * What target and owner mean depends on caseId. caseId 0 expects a RateUsDialog and a
 * MainActivity, and any other value expects a NotificationManager and a ServiceForSideBar. A
 * mismatched pair throws ClassCastException.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final ContextWrapper owner;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                MainActivity.RateUsDialog rateUsDialog = (MainActivity.RateUsDialog) this.target;
                MainActivity context = (MainActivity) this.owner;
                rateUsDialog.dismiss();
                Toast.makeText(context, "Thanks.", Toast.LENGTH_SHORT).show();
                return;
            default:
                NotificationManager notificationManager = (NotificationManager) this.target;
                ServiceForSideBar serviceForSideBar = (ServiceForSideBar) this.owner;
                // Changing the interruption filter needs notification policy access. Without it,
                // the user is sent to the settings screen that grants it.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    // Setting INTERRUPTION_FILTER_ALL turns
                    // do-not-disturb off and gives the button its dark look again.
                    if (notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE) {
                        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setBackgroundResource(R.drawable.bg_fab_rounded_dark);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setImageResource(R.drawable.ic_icon_ionic_ios_moon_white);
                    }
                    else {
                        // Any other current filter, including priority-only or alarms-only, is
                        // replaced with INTERRUPTION_FILTER_NONE, and the button is drawn as selected.
                        notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setBackgroundResource(R.drawable.bg_fab_rounded_selected);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setImageResource(R.drawable.ic_icon_ionic_ios_moon);
                    }
                }
                else {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    // FLAG_ACTIVITY_NEW_TASK is required when a service starts
                    // an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    serviceForSideBar.collapseSheet();
                    serviceForSideBar.startActivity(intent);
                }
        }
    }

    /**
     * The argument order is target, owner, caseId.
     */
    public DialogActionClickListener(Object target, ContextWrapper owner, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.owner = owner;
    }
}
