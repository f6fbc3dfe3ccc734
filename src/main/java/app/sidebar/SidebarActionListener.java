/*
 * Runs one sidebar action per click, picked by the action code fixed at construction: 0 closes the
 * sliding pane, 1 collapses the sheet and then opens wireless settings in a new task, 3 applies
 * screen-timeout index 2 before returning to the main content, and 2 or any other code only
 * returns to the main content.
 */
package app.sidebar;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

public final class SidebarActionListener implements View.OnClickListener {
    public final int action;
    public final ServiceForSideBar service;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((SlidingPaneLayout) service.getMyView().findViewById(R.id.cl)).closePane();
                return;
            case 1:
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.collapseSheet();
                service.startActivity(intent);
                break;
            case 2:
                service.showMainContent();
                return;
            case 3:
                // The third screen-timeout button is wired to code 3 here, so the index passed
                // matches that button's zero-based position.
                service.setScreenTimeout(2);
                service.showMainContent();
                return;
            default:
                service.showMainContent();
                return;
        }
    }

    public SidebarActionListener(ServiceForSideBar service, int action) {
        this.action=action;
        this.service=service;
    }
}
