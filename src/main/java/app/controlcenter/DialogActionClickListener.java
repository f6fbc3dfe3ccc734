package app.controlcenter;

import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * What target and owner mean depends on $action. Action 0 expects a RateUsDialog and a
 * MainActivity, and any other value expects a NotificationManager and a ServiceForSideBar. A
 * mismatched pair throws ClassCastException.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int $action;
    public final ContextWrapper owner;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0:
                MainActivity.RateUsDialog rateUsDialog = (MainActivity.RateUsDialog) this.target;
                MainActivity context = (MainActivity) this.owner;
                int i = MainActivity.FLAG_NONE;
                Intrinsics.checkNotNullParameter(rateUsDialog, "$objRateUsDialog");
                Intrinsics.checkNotNullParameter(context, "this$0");
                rateUsDialog.dismiss();
                // Toast duration 0 is LENGTH_SHORT.
                Toast.makeText(context, "Thanks.", 0).show();
                return;
            default:
                NotificationManager notificationManager = (NotificationManager) this.target;
                ServiceForSideBar serviceForSideBar = (ServiceForSideBar) this.owner;
                int mode = ServiceForSideBar.defaultMode;
                Intrinsics.checkNotNullParameter(notificationManager, "$mNotificationManager");
                Intrinsics.checkNotNullParameter(serviceForSideBar, "this$0");
                // Changing the interruption filter needs notification policy access. Without it,
                // the user is sent to the settings screen that grants it.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    // 3 is INTERRUPTION_FILTER_NONE. Setting 1, INTERRUPTION_FILTER_ALL, turns
                    // do-not-disturb off and gives the button its dark look again.
                    if (notificationManager.getCurrentInterruptionFilter() == 3) {
                        notificationManager.setInterruptionFilter(1);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setBackgroundResource(R.drawable.bg_fab_rounded_dark);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setImageResource(R.drawable.ic_icon_ionic_ios_moon_white);
                    }
                    else {
                        // Any other current filter, including priority-only or alarms-only, is
                        // replaced with 3, and the button is drawn as selected.
                        notificationManager.setInterruptionFilter(3);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setBackgroundResource(R.drawable.bg_fab_rounded_selected);
                        ((ImageView) serviceForSideBar.getMyView().findViewById(R.id.btnDoNotDisturb)).setImageResource(R.drawable.ic_icon_ionic_ios_moon);
                    }
                }
                else {
                    Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when a service starts
                    // an activity.
                    intent.setFlags(268435456);
                    serviceForSideBar.collapseSheet();
                    serviceForSideBar.startActivity(intent);
                }
        }
    }

    /**
     * The argument order is target, owner, action.
     */
    public DialogActionClickListener(Object target, ContextWrapper owner, int action) {
        this.$action = action;
        this.target = target;
        this.owner = owner;
    }
}
