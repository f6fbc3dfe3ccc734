/*
 * Handles several sidebar click actions, chosen by the action code passed at construction. Code 0
 * opens the Wi-Fi panel, with a fallback to Wi-Fi settings. Code 1 swaps the main controls for a
 * six-button screen-timeout dialog, highlights the button matching the current system timeout and
 * wires each button to a listener that applies one timeout index. Code 3 applies index 3, and code
 * 2 or any other code closes the sliding pane. Every exception, checked or not, leaves onClick
 * through sneakyThrow unchanged.
 */
package app.sidebar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.animation.SettingsHolder;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar;
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;

public final class SidebarTimeoutListener implements View.OnClickListener {
    /**
     * Fixed at construction; the timeout dialog itself builds an instance with code 3 for its
     * fourth button.
     */
    public final int action;
    public final ServiceForSideBar service;

    @Override
    public final void onClick(final View it) {
        // The try covers the whole switch because Settings.System.getInt without a default
        // declares the checked SettingNotFoundException, which onClick cannot declare.
        try {
            switch (action) {
                case 0:
                    // Code 0 uses no dialog: it hands off to a system screen and returns.
                    final ServiceForSideBar wifiService = this.service;
                    // This is the same string as Settings.Panel.ACTION_WIFI, added in API 29.
                    // Where nothing handles it, the Wi-Fi settings screen opens instead.
                    final Intent intent = new Intent("android.settings.panel.action.WIFI");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The sheet is collapsed before the launch is attempted, so it stays collapsed
                    // even if both launches fail.
                    wifiService.collapseSheet();
                    try {
                        wifiService.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // setAction returns the same Intent, so the NEW_TASK flag set above still
                        // applies to the fallback; if this launch also fails, its exception leaves
                        // through the outer catch.
                        wifiService.startActivity(intent.setAction(Settings.ACTION_WIFI_SETTINGS));
                    }
                    return;
                case 1:
                    // All six option buttons are made visible on every opening, before the dialog
                    // container is shown.
                    final ServiceForSideBar dialogService = this.service;
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setVisibility(View.VISIBLE);
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setVisibility(View.VISIBLE);
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setVisibility(View.VISIBLE);
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setVisibility(View.VISIBLE);
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setVisibility(View.VISIBLE);
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setVisibility(View.VISIBLE);
                    // The main content is animated out while its controls are hidden one by one,
                    // then the dialog is shown and animated in.
                    SettingsHolder.helper.animateZoomOut(dialogService.getMyView().findViewById(R.id.clMainContent), (this.service));
                    ((ConstraintLayout)dialogService.getMyView().findViewById(R.id.clScreenTmeOut)).setVisibility(View.GONE);
                    ((ImageView)dialogService.getMyView().findViewById(R.id.btnAutoRotate)).setVisibility(View.GONE);
                    ((ImageView)dialogService.getMyView().findViewById(R.id.btnDoNotDisturb)).setVisibility(View.GONE);
                    ((VerticalSeekBar)dialogService.getMyView().findViewById(R.id.seekBarVolume)).setVisibility(View.GONE);
                    ((VerticalSeekBar)dialogService.getMyView().findViewById(R.id.seekBarBrightness)).setVisibility(View.GONE);
                    ((RecyclerView)dialogService.getMyView().findViewById(R.id.rvBeldeLin)).setVisibility(View.GONE);
                    ((ConstraintLayout)dialogService.getMyView().findViewById(R.id.clScreenTmeOutDialog)).setVisibility(View.VISIBLE);
                    // The zoom-in targets the dialog container, which was made visible on the line
                    // before so the animation has something to show.
                    SettingsHolder.helper.animateZoomIn(dialogService.getMyView().findViewById(R.id.clScreenTmeOutDialog), (this.service));

                    // This getInt has no default: with the key absent it throws, and the dialog
                    // stays on screen with neither the highlight nor the button listeners set.
                    final int timeout = Settings.System.getInt(dialogService.getContentResolver(), "screen_off_timeout");

                    // Logs the raw millisecond value, which helps when it matches none of the
                    // cases below.
                    Log.d("logKey",String.valueOf(timeout));
                    // The timeout is in milliseconds, and each of the six known values maps to one
                    // button, from 15000 (15 s) on button 1 up to 1800000 (30 min) on button 6.
                    // Every branch turns the matching button red and writes white to the other
                    // five, so one known value clears any earlier highlight. A value not in the
                    // list matches no case, so the colors left from the previous opening stay.
                    switch (timeout) {
                        case 15000: {
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setTextColor(dialogService.getResources().getColor(R.color.red));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            break;
                        }
                        case 30000: {
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setTextColor(dialogService.getResources().getColor(R.color.red));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            break;
                        }
                        // 60000 ms, one minute, goes to button 3, whose listener passes index 2.
                        case 60000: {
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setTextColor(dialogService.getResources().getColor(R.color.red));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            break;
                        }
                        // 120000 ms, two minutes, goes to button 4, which is wired to this class
                        // with code 3.
                        case 120000: {
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setTextColor(dialogService.getResources().getColor(R.color.red));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            break;
                        }
                        case 600000: {
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setTextColor(dialogService.getResources().getColor(R.color.red));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            break;
                        }
                        // 1800000 ms is the largest listed value, thirty minutes, on the last
                        // button.
                        case 1800000: {
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setTextColor(dialogService.getResources().getColor(R.color.white));
                            ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setTextColor(dialogService.getResources().getColor(R.color.red));
                            break;
                        }
                    }
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut1)).setOnClickListener(new SidebarToggleListener(service, 3));
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut2)).setOnClickListener(new SideBarClickListener(service, 2));
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut3)).setOnClickListener(new SidebarActionListener(service, 3));
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut4)).setOnClickListener(new SidebarTimeoutListener(service, 3));
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut5)).setOnClickListener(new SidebarToggleListener(service, 4));
                    ((TextView)dialogService.getMyView().findViewById(R.id.btnScreenTimeOut6)).setOnClickListener(new SideBarClickListener(service, 3));
                    ((ConstraintLayout)dialogService.getMyView().findViewById(R.id.clBackground)).setOnClickListener(new SidebarActionListener(service, 4));
                    // The listeners wired above come from several classes. For the ones shown,
                    // button n passes index n - 1 to setScreenTimeout: button 1 through
                    // SidebarToggleListener code 3 (index 0), button 3 through
                    // SidebarActionListener code 3 (index 2), button 4 through this class with
                    // code 3 (index 3) and button 5 through SidebarToggleListener code 4 (index
                    // 4). Tapping the background runs SidebarActionListener's default branch,
                    // which returns to the main content. setOnClickListener replaces the previous
                    // listener on each opening rather than adding another.
                    return;
                // Code 2 and the default branch both close the sliding pane, so they behave the
                // same.
                case 2:
                    final ServiceForSideBar paneService = this.service;
                    ((SlidingPaneLayout)paneService.getMyView().findViewById(R.id.cl)).closePane();
                    return;
                case 3:
                    final ServiceForSideBar timeoutService = this.service;
                    // Index 3 belongs to the fourth button of the timeout dialog, and the main
                    // content is shown again after the call.
                    timeoutService.setScreenTimeout(3);
                    timeoutService.showMainContent();
                    return;
                // Any code other than 0 to 3 lands here and closes the pane.
                default:
                    final ServiceForSideBar fallbackService = this.service;
                    ((SlidingPaneLayout)fallbackService.getMyView().findViewById(R.id.cl)).closePane();
            }
        }
        catch (Throwable ex) {
            // sneakyThrow never returns; declaring a RuntimeException return lets this line end in
            // throw, so the compiler treats the catch as leaving the method.
            throw sneakyThrow(ex);
        }
    }

    public SidebarTimeoutListener(ServiceForSideBar service, int action) {
        this.action=action;
        this.service=service;
    }

    // Lets checked exceptions such as Settings.SettingNotFoundException propagate unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased to Throwable at run time, so the cast never fails and the original exception
        // object is thrown as it is.
        throw (T) thrown;
    }
}
