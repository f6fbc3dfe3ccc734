/*
 * Drives the main screen under Robolectric: its tiles, share and more-apps buttons, and the rate
 * dialog. It also covers the store fallback, the vibration and service switches, and the
 * permission chain behind the service switch. The quit bottom sheet and the first-launch seeding
 * of the shortcut list are tested too. Shared helpers build the activity with the shortcut list
 * marked as seeded, move the main looper's clock forward, and read started activities, services
 * and toasts back from Robolectric shadows. The pro screen tests also call idle, click and tap.
 */
package com.bradator.secure.ioscontrolcenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String STORE = "com.controlcenter.notificationcenter.oscontrol.ioscontroler";
    static final String PRIVACY = "https://privacy-policy.example/home";

    /**
     * Runs every task on the main looper that falls due within ms from now, moving its clock
     * forward. idle(0) only flushes work that is already due, which posted click handling and
     * dialog changes need before a test can see them.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks the view and returns the activity it started, if any. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Flushing first lets work posted by the click run before the shadow is read. The result
        // is null when nothing was started.
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A real tap: down and up at the view's centre, dispatched through its window's root. */
    static void tap(View view) {
        int[] at = new int[2];
        // getLocationInWindow gives the view's top-left corner in window coordinates, which is
        // what dispatch from the root view expects. Adding half the width and height aims at the
        // centre.
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Unlike performClick, this goes through the normal touch handling, so the view reacts
            // as it would to a finger.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        idle(0);
    }

    /** Each rate-dialog button: close just dismisses, A-C dismiss and thank, D, E and Rate Us open the store. */
    static void checkRateDialog(Activity host, int openId) {
        int[] ids = {R.id.btnClose, R.id.btnRateA, R.id.btnRateB, R.id.btnRateC, R.id.btnRateD, R.id.btnRateE, R.id.btnRateUs};
        // outcomes lines up with ids index by index. A null means neither a toast nor a started
        // activity. A text means the dialog thanked. store means the store page for STORE was
        // started.
        String[] outcomes = {null, "Thanks.", "Thanks.", "Thanks.", "store", "store", "store"};
        for (int i = 0; i < ids.length; i++) {
            // The dialog is reopened on each pass because every button is expected to close it.
            host.findViewById(openId).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof MainActivity.RateUsDialog && dialog.isShowing());
            // Reset so a thank-you toast from an earlier pass cannot match this one.
            ShadowToast.reset();
            dialog.findViewById(ids[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent next = shadowOf(host).getNextStartedActivity();
            // With no started activity, the outcome is the latest toast text, or null if there is
            // none. The store intent collapses to store. Any other data string is kept as it is,
            // so a mismatch shows it in the failure.
            String outcome = next == null ? ShadowToast.getTextOfLatestToast() : next.getDataString().equals("market://details?id=" + STORE) ? "store" : next.getDataString();
            assertEquals("button " + i, outcomes[i], outcome);
        }
    }

    /** The main screen, with the shortcut list already seeded unless [seeded] is false. */
    private static ActivityController<MainActivity> mainScreen(boolean seeded) {
        // The first-launch test waits for isFav to read false once seeding is done. Writing false
        // beforehand gives the screen that finished state.
        if (seeded) prefs("BeldeLin").edit().putBoolean("isFav", false).commit();
        // setup drives the activity through create, start and resume and makes it visible. The
        // idle after it flushes work those callbacks posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller;
    }

    private static MainActivity main() {
        return mainScreen(true).get();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void writeSettings(Context context, int mode) {
        // Sets the write-settings app-op for this app's uid and package. In these tests
        // MODE_ALLOWED stands for granted and MODE_ERRORED for not granted.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    private static String started(Application app) {
        // Pops the next started service from the shadow queue, so each call consumes one entry.
        // Returns its class name, or null when the queue is empty.
        Intent service = shadowOf(app).getNextStartedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreensShareAndMoreApps() {
        MainActivity main = main();
        int[] tiles = {R.id.btnColor, R.id.btnPosition, R.id.btnSize, R.id.btnBackground, R.id.btnCustomizeControls, R.id.animation_pro};
        Class<?>[] screens = {ColorActivity.class, PositionActivity.class, SizeActivity.class, BackgroundActivity.class, ManageAppsActivity.class, ProActivity.class};
        // tiles and screens are paired by index, and each click is checked against the one
        // activity it pops.
        for (int i = 0; i < tiles.length; i++) assertEquals(screens[i].getName(), click(main, tiles[i]).getComponent().getClassName());
        Intent pro = click(main, R.id.btnPro);
        // Class name and extra are joined so one assertion checks both. A missing extra would show
        // as -1. The pro tests treat code 1 as opened from main.
        assertEquals(ProActivity.class.getName() + ":1", pro.getComponent().getClassName() + ":" + pro.getIntExtra("intent_pro_code", -1));
        Intent share = click(main, R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes through a chooser, so the shared text sits on the wrapped EXTRA_INTENT
        // rather than on the chooser itself.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + STORE));
        assertTrue(click(main, R.id.btnMoreApps).getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void rateDialog() {
        checkRateDialog(main(), R.id.btnRateUs);
    }

    @Test
    public void storeFallsBackToWebPageWithoutStoreApp() {
        MainActivity main = main();
        // With activity checking on, starting an intent that nothing resolves fails. So the store
        // intent with no store app cannot start, while the web intent registered below for a fake
        // browser can.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.openPlayStore();
        // openPlayStore is expected to recover from the failed store start by opening the web
        // page, which is the only activity it started.
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void vibrationSwitchRestoresWritesAndBuzzesWhenTurnedOn() {
        // Saved as false first, so the switch has to come up unchecked from the stored value.
        prefs("vibration").edit().putBoolean("vibration", false).commit();
        MainActivity main = main();
        CompoundButton vibration = main.findViewById(R.id.swVibration);
        assertFalse(vibration.isChecked());
        vibration.performClick();
        assertTrue(prefs("vibration").getBoolean("vibration", false));
        // The shadow vibrator records the length of the last vibration, and turning the switch on
        // is expected to give 150 ms.
        assertEquals(150L, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        vibration.performClick();
        // The default here is true, so the check only passes if false was actually written.
        assertFalse(prefs("vibration").getBoolean("vibration", true));
    }

    @Test
    public void serviceSwitchStartsServiceWhenAllGrantedAndStopsIt() {
        MainActivity main = main();
        // All three grants are in place before the click: Bluetooth connect, overlay drawing and
        // writing system settings. So the switch goes straight to starting the service.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        ShadowSettings.setCanDrawOverlays(true);
        writeSettings(main, AppOpsManager.MODE_ALLOWED);
        click(main, R.id.swOnOff);
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(ServiceForSideBar.class.getName(), service.getComponent().getClassName());
        assertEquals("Expand or Click to stop service.", service.getStringExtra("inputExtra"));
        // The second click turns the switch off and must stop the same service.
        click(main, R.id.swOnOff);
        assertEquals(ServiceForSideBar.class.getName(), shadowOf(main.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void permissionChainAsksEachMissingStepInTurnThenStarts() {
        MainActivity main = main();
        ShadowActivity shadow = shadowOf(main);
        // Bluetooth and overlay are left at their ungranted defaults and write settings is denied,
        // so every step has to be asked for in turn.
        writeSettings(main, AppOpsManager.MODE_ERRORED);
        click(main, R.id.swOnOff);
        assertArrayEquals(new String[] {Manifest.permission.BLUETOOTH_CONNECT}, shadow.getLastRequestedPermission().requestedPermissions);
        // The permission request also queues the system's request screen as an activity for
        // result. Popping it here lets the next pop return the overlay screen.
        shadow.getNextStartedActivityForResult();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The permission callback is driven by hand with code 1234 and a granted result (0 is
        // PERMISSION_GRANTED). The overlay settings screen must then start for result under that
        // same code.
        main.onRequestPermissionsResult(1234, new String[] {Manifest.permission.BLUETOOTH_CONNECT}, new int[] {0});
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION + 1234, overlay.intent.getAction() + overlay.requestCode);
        // A cancelled return while overlay is still not allowed must start nothing further.
        main.onActivityResult(1234, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        ShadowSettings.setCanDrawOverlays(true);
        // Once overlay is allowed, the same callback moves on to the write-settings screen under
        // code 101.
        main.onActivityResult(1234, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult write = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS + 101, write.intent.getAction() + write.requestCode);
        // Write settings is still denied, so no service may start. Once it is allowed, the next
        // return starts the side bar service.
        main.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertNull(started(main.getApplication()));
        writeSettings(main, AppOpsManager.MODE_ALLOWED);
        main.onActivityResult(101, Activity.RESULT_OK, null);
        assertEquals(ServiceForSideBar.class.getName(), started(main.getApplication()));
    }

    @Test
    public void deniedBluetoothStopsTheChainAndTheSwitchShowsTheServiceOff() {
        MainActivity main = main();
        ShadowActivity shadow = shadowOf(main);
        CompoundButton service = main.findViewById(R.id.swOnOff);
        // A real tap checks the switch and starts the chain at the Bluetooth request.
        tap(service);
        assertTrue(service.isChecked());
        // The system request screen's result is fed back with the permission names and a denied
        // result in the platform's extras. The activity then receives it through its normal
        // permission callback.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.BLUETOOTH_CONNECT})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
        assertNull("a denial must not be asked again", shadow.getNextStartedActivityForResult());
        // The switch must drop back to unchecked to match the service that never started.
        assertFalse(service.isChecked());
    }

    @Test
    public void resumeRereadsServiceState() {
        ActivityController<MainActivity> controller = mainScreen(true);
        CompoundButton service = controller.get().findViewById(R.id.swOnOff);
        service.setChecked(true);
        // Pause then resume must re-read whether the service runs. None runs under the test, so
        // the switch that was checked by hand goes back to unchecked.
        controller.pause().resume();
        assertFalse(service.isChecked());
    }

    @Test
    public void quitSheetBackTogglesNoAndScrimCollapseYesLeaves() {
        MainActivity main = main();
        BottomSheetBehavior<?> sheet = main.bottomSheetBehavior;
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // The first back press expands the sheet and shows blockView, and a second back press
        // collapses it. The one-second idles let the sheet settle before its state is read.
        main.onBackPressed();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(View.VISIBLE, main.findViewById(R.id.blockView).getVisibility());
        main.onBackPressed();
        idle(1000);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // The No button and the blockView scrim are each checked to collapse an expanded sheet
        // without leaving the screen.
        for (int close : new int[] {R.id.btnNo, R.id.blockView}) {
            main.onBackPressed();
            idle(1000);
            main.findViewById(close).performClick();
            idle(1000);
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        }
        // Only Yes finishes the activity.
        main.findViewById(R.id.btnYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstLaunchSeedsShortcutListWithNullAndKnownLabels() throws InterruptedException {
        // Three launcher apps with literal labels are registered. The check below expects Clock
        // and Camera in the saved list but not Notes.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (String label : new String[] {"Clock", "Notes", "Camera"}) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = label;
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "p." + label;
            info.activityInfo.name = "p." + label + ".Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
        // Unseeded, isFav is never written, so reading it with the default true keeps the wait
        // going until the activity writes false.
        mainScreen(false);
        long deadline = System.currentTimeMillis() + 10_000;
        while (prefs("BeldeLin").getBoolean("isFav", true) && System.currentTimeMillis() < deadline) Thread.sleep(20);
        String json = prefs("BeldeLin").getString("BeldeLin", "");
        // The saved list is JSON that must start with a null entry. The JSON itself is the failure
        // message, so a mismatch prints it.
        assertTrue(json, json.startsWith("[null,") && json.contains("p.Clock") && json.contains("p.Camera") && !json.contains("p.Notes"));
    }
}
