/*
 * Handles the main screen's upgrade, size and on/off controls for the held MainActivity, picking
 * the action by a caseId fixed at construction.
 */
package app.controlcenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bradator.secure.ioscontrolcenter.MainActivity;
import com.bradator.secure.ioscontrolcenter.ProActivity;
import com.bradator.secure.ioscontrolcenter.SizeActivity;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

/**
 * caseId 0 opens the pro screen with code 1, caseId 1 opens sizing, and any other value reacts to
 * the side-bar switch.
 */
public final class SideBarToggleListener implements View.OnClickListener {
    public final int caseId;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                Context context = this.activity;
                context.startActivity(new Intent(context, ProActivity.class).putExtra("intent_pro_code", 1));
                return;
            case 1:
                MainActivity context2 = this.activity;
                context2.startActivity(new Intent(context2, SizeActivity.class));
                return;
            default:
                MainActivity activity2 = this.activity;
                // A CompoundButton toggles before its click listener runs, so a checked state here
                // means the switch was just turned on and overlay permission is requested.
                if (activity2.getBinding().swOnOff.isChecked()) {
                    activity2.requestOverlayPermissions();
                    return;
                }
                activity2.getBinding().swOnOff.setChecked(false);
                // Turning it off stops ServiceForSideBar; stopService has no effect if the service
                // is not running.
                activity2.stopService(new Intent(activity2, ServiceForSideBar.class));
                return;
        }
    }

    public SideBarToggleListener(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }
}
