/*
 * Drives the overlay service under Robolectric and checks what the user sees and which system
 * state each control changes. Each test starts the service with a saved position and size through
 * start(). It then reads the overlay window's layout parameters, the drawables of its views and
 * the shadows of system services. Touch helpers replay finger gestures in screen coordinates, and
 * origin() turns them into window coordinates, since the window moves as it grows. frames()
 * advances the main looper one 16 ms frame at a time and draws, so sliding-pane and bottom-sheet
 * settling runs as on a device.
 */
package com.bradator.secure.ioscontrolcenter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.animation.SettingsHolder;

import com.bradator.secure.ioscontrolcenter.classes.TopSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The overlay control panel, driven through a started ServiceForSideBar. */
@RunWith(RobolectricTestRunner.class)
public class ServiceForSideBarTest {
    /**
     * Every system service, preference and setting below comes from this context, so a shadow
     * changed in a test is what the service sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The audio shadow sets the maximum music volume, reads stream levels and collects the media
     * key events the service dispatches.
     */
    private final AudioManager audio = app.getSystemService(AudioManager.class);
    /**
     * Replaced by each start(). Tests destroy it before starting again, and v(), window() and
     * overlays() all read the last started service s.
     */
    private ServiceController<ServiceForSideBar> controller;
    private ServiceForSideBar s;

    @Before
    public void setUp() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as on a phone the user touches
        // Overlay permission is granted for every test, and none of them checks the denied path.
        ShadowSettings.setCanDrawOverlays(true);
        // With isFirstTime false, an ordinary start shows only the collapsed strip.
        // firstStartOrFtOpensThePanel sets it true to see the panel open on its own.
        app.getSharedPreferences("isFirstTime", 0).edit().putBoolean("isFirstTime", false).commit();
        // These are baselines: auto-rotate off, so the first tile click must write 1. The timeout
        // is 60000 ms, the third dialog choice, which the timeout test expects to be marked.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
    }

    private ServiceForSideBar start(int position, boolean ft) {
        // The position is saved before the service is built so its layout matches. ft=true asks it
        // to open the panel straight away.
        SettingsHolder.helper.setPosition(app, position);
        Intent intent = new Intent(app, ServiceForSideBar.class)
                .putExtra("inputExtra", "Expand or Click to stop service.").putExtra("ft", ft);
        // startCommand(0, 0) passes no flags and start id 0. The positional test later sends start
        // id 2 to the same controller.
        controller = Robolectric.buildService(ServiceForSideBar.class, intent).create().startCommand(0, 0);
        // Runs the posted work so the overlay is attached before any assertion.
        idle(0);
        return s = controller.get();
    }

    private ServiceForSideBar start() {
        // Position 4 is the left-edge strip, 30 px wide and full height, as the first test checks.
        return start(4, false);
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task due by then.
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T v(int id) {
        // The cast is unchecked, so a wrong type fails at the caller's assignment. Lookups go
        // through the overlay root of the current service.
        return (T) s.getMyView().findViewById(id);
    }

    private int res(int id) {
        // Returns the resource id the icon was inflated from. Icon-state assertions compare it
        // with the expected drawable.
        return shadowOf(((ImageView) v(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        // performClick() returns true only when a click listener ran, so a tile without one fails
        // here. The 600 ms idle lets delayed work run.
        assertTrue(v(id).performClick());
        idle(600);
    }

    private WindowManager.LayoutParams window() {
        // The cast holds because the root view is added straight to the window manager.
        return (WindowManager.LayoutParams) s.getMyView().getLayoutParams();
    }

    /** Width and height of the overlay window (-1 = MATCH_PARENT). */
    private List<Integer> size() {
        return Arrays.asList(window().width, window().height);
    }

    private List<View> overlays() {
        // Lists every view the shadow window manager holds, so an overlay left behind by a restart
        // would show as a second entry.
        return ((ShadowWindowManagerImpl) Shadow.extract(s.getWindowManager())).getViews();
    }

    /**
     * MATCH_PARENT in both dimensions, meaning the panel is open full screen.
     */
    private static final List<Integer> FULL = Arrays.asList(-1, -1);

    /** Holds a slider: one down and then the given number of moves on the same spot. */
    private static void hold(View view, int moves) {
        // All events use time 0 at (5,5). No UP is sent, so the slider stays held; in the volume
        // test 30 moves stay below the dialog and the 31st opens it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        for (int i = 0; i < moves; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5f, 5f, 0));
        }
    }

    private Intent nextActivity() {
        // Pops the next recorded activity start, so repeated calls read consecutive starts.
        return shadowOf(app).getNextStartedActivity();
    }

    private int setting(String name) throws Settings.SettingNotFoundException {
        // Throws SettingNotFoundException for a setting never written, which fails the test.
        return Settings.System.getInt(app.getContentResolver(), name);
    }

    @Test
    public void startShowsNotificationAndTheSavedHandle_stopRemovesIt() {
        // Size 1 gives a 300 px bar and background 1 gives bg_ios. Position 4 gives the 30 px-wide
        // strip on the left.
        SettingsHolder.helper.setSize(app, 1);
        SettingsHolder.helper.setBackground(app, 1);
        start();
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals("Control Center", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Expand or Click to stop service.", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Collections.singletonList(s.getMyView()), overlays());
        assertEquals(Arrays.asList(30, -1), size());
        assertEquals(Gravity.LEFT, window().gravity);
        assertEquals(300, v(R.id.rightBar).getLayoutParams().height);
        assertEquals(R.drawable.bg_ios, shadowOf(v(R.id.clBackground).getBackground()).getCreatedFromResId());
        // After destroy the window manager holds no views, so destroying the service removes its
        // overlay.
        controller.destroy();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void positionPicksLayoutWindowAndEdge_sizePicksBarHeight_restartKeepsOneOverlay() {
        // Position 1 is a full-width top strip 80 px high, 2 a right strip, 3 a bottom strip 46 px
        // high, and 7 a left strip. Bar height is 300 per size step, so size 2 gives 600 and size
        // 3 gives 900.
        int[][] table = { // position, size, window width, window height, gravity, bar height
                {1, 2, -1, 80, Gravity.TOP, 600}, {2, 3, 30, -1, Gravity.RIGHT, 900},
                {3, 1, -1, 46, Gravity.BOTTOM, 300}, {7, 2, 30, -1, Gravity.LEFT, 600}};
        for (int[] row : table) {
            SettingsHolder.helper.setSize(app, row[1]);
            start(row[0], false);
            String at = "position " + row[0];
            assertEquals(at, Arrays.asList(row[2], row[3]), size());
            assertEquals(at, row[4], window().gravity);
            assertEquals(at, row[5], v(R.id.rightBar).getLayoutParams().height);
            View sheet = v(R.id.topBarClSheet);
            // Each layout is identified by one trait. The top layout uses TopSheetBehavior, the
            // bottom one hides clMain while collapsed, and the sides use a SlidingPaneLayout root.
            if (row[0] == 1) {
                assertTrue(((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).getBehavior() instanceof TopSheetBehavior);
            } else if (row[0] == 3) {
                assertEquals(View.GONE, v(R.id.clMain).getVisibility());
            } else {
                assertTrue(s.getMyView() instanceof SlidingPaneLayout);
            }
            // A second start command to the running service must rebuild its view without adding a
            // second window.
            controller.startCommand(0, 2);
            idle(0);
            assertEquals(at, Collections.singletonList(s.getMyView()), overlays());
            controller.destroy();
        }
    }

    @Test
    public void firstStartOrFtOpensThePanel() {
        // With isFirstTime true, the first start opens the panel. The second start shows the
        // strip, so the first start cleared the flag.
        app.getSharedPreferences("isFirstTime", 0).edit().putBoolean("isFirstTime", true).commit();
        start(2, false);
        assertEquals(FULL, size());
        controller.destroy();
        start(2, false);
        assertEquals(Arrays.asList(30, -1), size());
        controller.destroy();
        start(4, true);
        assertEquals(FULL, size());
        // Two frames lay out the pane before a real touch. Tapping Wi-Fi starts the panel action
        // and collapses back to the strip.
        frames(2);
        tap(R.id.btnWifi); // the opened panel takes real taps
        assertEquals("android.settings.panel.action.WIFI", nextActivity().getAction());
        assertEquals(Arrays.asList(30, -1), size());
    }

    @Test
    public void topSheetOpensFullScreenAndBackgroundTapClosesIt() {
        // With ft set, after 1000 ms the top sheet fills the screen, the opener is hidden and the
        // vibrator has run for 150 ms.
        start(1, true);
        idle(1000);
        assertEquals(FULL, size());
        assertEquals(View.GONE, v(R.id.cl_opener).getVisibility());
        assertEquals(150L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        click(R.id.clBackground);
        idle(1000);
        assertEquals(Arrays.asList(-1, 80), size());
        assertEquals(View.VISIBLE, v(R.id.cl_opener).getVisibility());
        // The top window's origin is 0, so the points pass through unchanged: y goes from 40,
        // inside the 80 px strip, to 350 in 62 px steps.
        drag(100, 40, 100, 350, 5); // a drag down on the handle opens it again
        idle(1000);
        assertEquals(FULL, size());
    }

    @Test
    public void bottomSheetOpensFullScreenAndBackgroundTapClosesIt() {
        // Airplane mode is on at start, so the tile's background shows as selected.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        start(3, false);
        assertEquals(R.drawable.bg_circle_selected, shadowOf(v(R.id.btnAirplane).getBackground()).getCreatedFromResId());
        // Bluetooth and airplane mode change while the sheet is collapsed. expandSheet re-reads
        // both, so the icon and background follow and the tint list is cleared.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        s.expandSheet();
        idle(1000);
        assertEquals(FULL, size());
        assertEquals(R.drawable.ic_baseline_bluetooth_24, res(R.id.btnBluetooth)); // re-read on opening
        assertEquals(R.drawable.bg_circle_light, shadowOf(v(R.id.btnAirplane).getBackground()).getCreatedFromResId());
        assertEquals(null, v(R.id.btnAirplane).getBackgroundTintList());
        click(R.id.clBackground);
        idle(1000);
        // A tap on the background collapses to the 46 px strip and hides clMain. A restart with ft
        // opens it full screen again.
        assertEquals(Arrays.asList(-1, 46), size());
        assertEquals(View.GONE, v(R.id.clMain).getVisibility());
        controller.destroy();
        start(3, true);
        idle(1000);
        assertEquals(FULL, size());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void bottomHandleShortDragLeavesTheStrip_swipeOpens_backgroundTapCloses() {
        start(3, false);
        frames(2);
        // {12,6} moves 12 px up in 6 frames and {6,2} moves 6 px in 2 frames. Both must end
        // collapsed with the handle showing.
        for (int[] slip : new int[][] {{12, 6}, {6, 2}}) { // a short drag or a quick slip ends collapsed
            drag(360, 1498, 360, 1498 - slip[0], slip[1]);
            frames(40);
            assertEquals(Arrays.asList(-1, 46), size());
            assertTrue(v(R.id.rightBarForBG).isShown());
        }
        List<Float> slides = new ArrayList<>();
        // The callback is added after the short drags, so only the opening swipe's offsets are
        // recorded.
        BottomSheetBehavior.from(v(R.id.topBarClSheet)).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override public void onSlide(View sheet, float offset) { slides.add(offset); }
            @Override public void onStateChanged(View sheet, int state) { }
        });
        // This moves 600 px up in 10 steps of 60 px. origin() is re-read each step, so after the
        // window grows the remaining events arrive in full-screen coordinates.
        drag(360, 1498, 360, 898, 10);
        frames(40);
        assertEquals(FULL, size());
        assertTrue(v(R.id.clMainContent).isShown());
        assertEquals(150L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(slides.toString(), slides.get(1) < 0.2f); // once the window grew, the sheet rises from the bottom
        // Equal start and end points make this a tap, lasting 96 ms over six steps.
        drag(360, 1400, 360, 1400); // the background, below the tiles
        frames(40);
        assertEquals(Arrays.asList(-1, 46), size());
        assertTrue(v(R.id.rightBarForBG).isShown());
    }

    /** One device frame: the pane's settle step and a draw pass (where the pane picks the edge it watches). */
    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each frame is 16 ms of looper time, then computeScroll() to advance any settling
            // scroller, then a software draw into a bitmap of the root's current size.
            idle(16);
            View root = s.getMyView();
            root.computeScroll();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** The overlay window's origin on the screen: a window on the right or bottom edge grows from that edge. */
    private int[] origin() {
        WindowManager.LayoutParams w = window();
        // A 30 px strip on the right of a 720 px screen has x origin 690. A MATCH_PARENT width is
        // -1 and fails w.width >= 0, giving 0, as do top and left windows.
        return new int[] {w.gravity == Gravity.RIGHT && w.width >= 0 ? app.getResources().getDisplayMetrics().widthPixels - w.width : 0,
                w.gravity == Gravity.BOTTOM && w.height >= 0 ? app.getResources().getDisplayMetrics().heightPixels - w.height : 0};
    }

    /**
     * A finger's down, moves and up along a line on the screen, 16 ms apart with a frame after each.
     * Each event is given in the overlay window's coordinates as the window stands then, as on a device.
     */
    private void drag(float x0, float y0, float x1, float y1, int steps) {
        // One down time is used for the whole gesture, and event times step by 16 ms, so the
        // gesture has a real speed.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps; i++) {
            // Step 0 is DOWN, the last step is UP and the rest are MOVE. With steps 0 only a DOWN
            // is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int[] o = origin();
            // Linear interpolation: drag(360, 1498, 360, 898, 10) sends y = 1498, 1438, … 898.
            MotionEvent event = MotionEvent.obtain(t, t + i * 16L, action, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps, 0);
            event.offsetLocation(-o[0], -o[1]); // the raw x and y stay on the screen
            s.getMyView().dispatchTouchEvent(event);
            // A frame after each event lets a size change caused by that event take effect before
            // the next origin() read.
            frames(1);
        }
    }

    private void drag(float x0, float y0, float x1, float y1) {
        // Six steps make a 96 ms gesture, and equal endpoints make it a tap.
        drag(x0, y0, x1, y1, 6);
    }

    /** A finger's tap on the middle of a view, through the overlay window. */
    private void tap(int id) {
        // The view's location in its window plus the window origin gives its screen position. Its
        // centre is pressed with a zero-length drag, and 40 frames (640 ms) let the result settle.
        int[] at = new int[2], o = origin();
        v(id).getLocationInWindow(at);
        at[0] += o[0];
        at[1] += o[1];
        drag(at[0] + v(id).getWidth() / 2f, at[1] + v(id).getHeight() / 2f, at[0] + v(id).getWidth() / 2f, at[1] + v(id).getHeight() / 2f);
        frames(40);
    }

    /** The handle lies inside the strip's window and shows. */
    private void assertHandleShows() {
        int[] at = new int[2];
        v(R.id.rightBarForBG).getLocationInWindow(at);
        assertTrue(v(R.id.rightBarForBG).isShown());
        // The handle must lie fully inside the 30 px strip and below its top edge, and the message
        // shows the position on failure.
        assertTrue(at[0] + " " + at[1], at[0] >= 0 && at[0] + v(R.id.rightBarForBG).getWidth() <= 30 && at[1] > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void sidePaneSwipeFromTheHandleOpensItTilesTakeTapsBackgroundTapCloses() {
        // Positions 4 (left) and 2 (right) are tested. Vibration is on only for the right one,
        // which expects 150 ms while the left expects 0.
        for (int position : new int[] {4, 2}) {
            app.getSharedPreferences("vibration", 0).edit().putBoolean("vibration", position == 2).commit();
            start(position, false);
            frames(2);
            assertHandleShows();
            // x 10 lies inside the left strip and x 710 lies 20 px into the right strip at origin
            // 690. inward points across the screen from that edge.
            float x = position == 4 ? 10 : 710, inward = position == 4 ? 400 : -400;
            drag(x, 760, x, 900); // a vertical drag on the handle does nothing
            frames(40);
            assertEquals(Arrays.asList(30, -1), size());
            drag(x, 760, x + inward, 760);
            frames(40);
            assertEquals(FULL, size());
            assertFalse(s.isPaneClosed());
            // clMain at left 0 means the pane slid fully open.
            assertEquals(0, v(R.id.clMain).getLeft());
            assertEquals(position == 2 ? 150L : 0L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
            tap(R.id.btnWifi);
            assertEquals("android.settings.panel.action.WIFI", nextActivity().getAction());
            drag(x, 760, x + inward, 760); // the wifi tap closed it: open it again
            frames(40);
            assertEquals(FULL, size());
            drag(360, 1400, 360, 1400); // the background, below the tiles
            frames(40);
            assertEquals(Arrays.asList(30, -1), size());
            // Closing brings the strip back to its own edge.
            assertEquals(position == 2 ? Gravity.RIGHT : Gravity.LEFT, window().gravity);
            idle(300);
            frames(2);
            assertHandleShows();
            controller.destroy();
        }
    }

    @Test
    public void wifiAirplaneAndDataTilesOpenTheirSettings() {
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        start(1, false);
        // Wi-Fi enabled before the start shows the Wi-Fi icon.
        assertEquals(R.drawable.ic_baseline_wifi_24, res(R.id.btnWifi));
        int[] ids = {R.id.btnWifi, R.id.btnAirplane, R.id.btnCellularData};
        String[] actions = {"android.settings.panel.action.WIFI", Settings.ACTION_WIRELESS_SETTINGS,
                "android.settings.DATA_ROAMING_SETTINGS"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            Intent started = nextActivity();
            assertEquals(actions[i], started.getAction());
            // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, which Android needs for an
            // activity start from a service context.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        }
        // where nothing handles the Wi-Fi panel (before Android 10), a tap opens the Wi-Fi settings
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an unresolved intent throws. Only ACTION_WIFI_SETTINGS
        // resolves, so the panel action fails and the tap falls back to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_WIFI_SETTINGS), new ResolveInfo());
        controller.destroy();
        start(1, true);
        idle(1000);
        tap(R.id.btnWifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextActivity().getAction());
        // After the fallback start the panel still collapses to the 80 px top strip.
        assertEquals(Arrays.asList(-1, 80), size());
    }

    @Test
    public void bluetoothTileTogglesTheAdapter() {
        // BLUETOOTH_CONNECT is granted so adapter calls are permitted. The adapter starts
        // disabled, each click flips it and the icon follows.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        start();
        assertEquals(R.drawable.ic_baseline_bluetooth_disabled_24, res(R.id.btnBluetooth));
        click(R.id.btnBluetooth);
        assertTrue(adapter.isEnabled());
        assertEquals(R.drawable.ic_baseline_bluetooth_24, res(R.id.btnBluetooth));
        click(R.id.btnBluetooth);
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void doNotDisturbTogglesWithAccessElseOpensAccessSettings() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        start();
        // Without notification policy access, the first click opens the access settings instead of
        // toggling.
        click(R.id.btnDoNotDisturb);
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", nextActivity().getAction());
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        // Once access is granted, clicks switch between no interruptions, shown by the moon icon,
        // and all interruptions.
        click(R.id.btnDoNotDisturb);
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, nm.getCurrentInterruptionFilter());
        assertEquals(R.drawable.ic_icon_ionic_ios_moon, res(R.id.btnDoNotDisturb));
        click(R.id.btnDoNotDisturb);
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.getCurrentInterruptionFilter());
    }

    @Test
    public void autoRotateTileTogglesTheSetting() throws Exception {
        start();
        // From the baseline 0, a click writes 1 and swaps both icons, and a second click writes 0.
        click(R.id.btnAutoRotate);
        assertEquals(1, setting(Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(R.drawable.ic_lock_r, res(R.id.btnAutoRotate));
        assertEquals(R.drawable.ic_rotation_arrow, res(R.id.btnAutoRotateCircle));
        click(R.id.btnAutoRotate);
        assertEquals(0, setting(Settings.System.ACCELEROMETER_ROTATION));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void screenTimeoutDialogMarksCurrentAndEachChoiceWritesItsValue() throws Exception {
        // ft opens the side pane full screen so the timeout tile can be tapped for real.
        start(4, true);
        frames(2);
        int[] ids = {R.id.btnScreenTimeOut1, R.id.btnScreenTimeOut2, R.id.btnScreenTimeOut3,
                R.id.btnScreenTimeOut4, R.id.btnScreenTimeOut5, R.id.btnScreenTimeOut6};
        int[] values = {15000, 30000, 60000, 120000, 600000, 1800000};
        tap(R.id.clScreenTmeOut);
        assertEquals(View.VISIBLE, v(R.id.clScreenTmeOutDialog).getVisibility());
        for (int i = 0; i < ids.length; i++) {
            // Only index 2 is red, because it matches the 60000 ms baseline.
            assertEquals(i == 2, ((TextView) v(ids[i])).getCurrentTextColor() == app.getColor(R.color.red));
        }
        // A tap above the dialog cancels it without writing the setting.
        drag(360, 60, 360, 60); // cancel: a tap on the background above the dialog
        frames(40);
        assertEquals(View.GONE, v(R.id.clScreenTmeOutDialog).getVisibility());
        assertEquals(60000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        // Each choice writes its value, hides the dialog and shows the tile again.
        for (int i = 0; i < ids.length; i++) {
            tap(R.id.clScreenTmeOut);
            tap(ids[i]);
            assertEquals(values[i], setting(Settings.System.SCREEN_OFF_TIMEOUT));
            assertEquals(View.GONE, v(R.id.clScreenTmeOutDialog).getVisibility());
            assertEquals(View.VISIBLE, v(R.id.clScreenTmeOut).getVisibility());
        }
    }

    @Test
    public void volumeSliderSetsMusicVolumeAndIconBand() {
        // A maximum of 30 maps the progress one to one onto volume steps. The bands are 0 mute,
        // 1–6, 7–13, 14–21 and 22 and up.
        shadowOf(audio).setStreamMaxVolume(30);
        start();
        SeekBar bar = v(R.id.seekBarVolume);
        // Each of the six bars must have both a progress drawable and a thumb.
        for (int id : new int[] {R.id.seekBarVolume, R.id.seekBarBrightness, R.id.seekBarVolme, R.id.seekBarSystem,
                R.id.seekbarRingtone, R.id.seekBarBrightnessDialog}) { // track, fill and thumb show the level
            assertTrue(((SeekBar) v(id)).getProgressDrawable() != null && ((SeekBar) v(id)).getThumb() != null);
        }
        int[][] bands = {{0, R.drawable.speaker_mute_fill}, {1, R.drawable.speaker_fill}, {6, R.drawable.speaker_fill},
                {7, R.drawable.speaker_wave_1_fill}, {13, R.drawable.speaker_wave_1_fill},
                {14, R.drawable.ic_speaker_wave_2__ill}, {21, R.drawable.ic_speaker_wave_2__ill},
                {22, R.drawable.speaker_wave_3_fill}};
        for (int[] band : bands) {
            bar.setProgress(band[0]);
            assertEquals(band[0], audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals("step " + band[0], band[1], res(R.id.icVolume));
        }
    }

    @Test
    public void holdingVolumeSliderPastThirtyMovesOpensVolumeDialog() {
        start();
        View bar = v(R.id.seekBarVolume);
        // 30 moves keep the dialog hidden and the 31st opens it. The ringtone bar in the dialog
        // writes STREAM_RING.
        hold(bar, 30);
        assertEquals(View.GONE, v(R.id.clVolumeDialog).getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5f, 5f, 0));
        assertEquals(View.VISIBLE, v(R.id.clVolumeDialog).getVisibility());
        for (int id : new int[] {R.id.seekBarVolme, R.id.seekBarSystem, R.id.seekbarRingtone}) {
            assertEquals(View.VISIBLE, v(id).getVisibility());
        }
        ((SeekBar) v(R.id.seekbarRingtone)).setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void brightnessSliderWritesManualBrightness_holdOpensDialogWithAutoButton() throws Exception {
        // Mode 1 (automatic) at start dims the bar to half alpha.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        start();
        SeekBar bar = v(R.id.seekBarBrightness);
        assertEquals(0.5f, bar.getAlpha(), 0f);
        // Moving the bar writes the brightness and switches the mode to manual (0).
        bar.setProgress(200);
        assertEquals(200, setting(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(0, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        hold(bar, 31);
        assertEquals(View.VISIBLE, v(R.id.clBrightnessDialog).getVisibility());
        // The dialog's bar opens at the current brightness.
        assertEquals(setting(Settings.System.SCREEN_BRIGHTNESS), ((SeekBar) v(R.id.seekBarBrightnessDialog)).getProgress());
        // Auto sets mode 1, tints the button red and dims the dialog's bar.
        click(R.id.btn_auto);
        assertEquals(1, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(app.getColor(R.color.red), v(R.id.btn_auto).getBackgroundTintList().getDefaultColor());
        assertEquals(0.5f, v(R.id.seekBarBrightnessDialog).getAlpha(), 0f);
        click(R.id.clBackground);
        // Brightness is rewritten to 50 while the panel is closed, and after reopening only the
        // mode is checked. Auto then switches back to 0.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 50);
        hold(bar, 31); // reopening only shows the mode
        assertEquals(1, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        click(R.id.btn_auto);
        assertEquals(0, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    @Test
    public void mediaKeysSendTheirKeysAndPlayPauseIconFollows() {
        start();
        click(R.id.btnPreviousMusic);
        click(R.id.btnNextMusic);
        // Play/pause is clicked without an idle. Then music is marked active, and after 500 ms the
        // icon shows pause.
        v(R.id.btnPlayPauseMusic).performClick();
        shadowOf(audio).setIsMusicActive(true);
        idle(500);
        assertEquals(R.drawable.ic_baseline_pause_24, res(R.id.btnPlayPauseMusic));
        click(R.id.btnPlayPauseMusic);
        assertEquals(R.drawable.ic_baseline_play_arrow_24, res(R.id.btnPlayPauseMusic));
        List<Integer> keys = new ArrayList<>();
        shadowOf(audio).getDispatchedMediaKeyEvents().forEach(e -> keys.add(e.getKeyCode()));
        // These are Android's key codes for media previous (88), next (87), play (126) and pause
        // (127).
        assertEquals(Arrays.asList(88, 87, 126, 127), keys);
    }

    /** Opens the panel and returns the shortcut grid. */
    private RecyclerView shortcuts() {
        // Allows 1000 ms for the panel that the ft start opens. The grid has 4 columns.
        idle(1000);
        assertEquals(FULL, size());
        RecyclerView rv = v(R.id.rvBeldeLin);
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        return rv;
    }

    /** A camera that another app holds: switching its torch fails. */
    @Implements(CameraManager.class)
    public static class ShadowHeldCameraManager extends ShadowCameraManager {
        /**
         * Static, so the test sets it around one tap and clears it straight after, letting later
         * torch calls succeed.
         */
        static boolean held;

        @Implementation
        @Override
        protected void setTorchMode(String cameraId, boolean enabled) {
            // While held, the call throws CAMERA_IN_USE; otherwise the regular shadow switches the
            // torch.
            if (held) throw ShadowHeldCameraManager.<RuntimeException>unchecked(new CameraAccessException(CameraAccessException.CAMERA_IN_USE));
            super.setTorchMode(cameraId, enabled);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> T unchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Test
    @Config(shadows = ShadowHeldCameraManager.class)
    public void flashlightEntryTogglesTheTorchAndTintsItsIcon() {
        // The flash feature and camera "0" give the service a torch. The null entry saved first in
        // the shortcut list is child 0, which the test taps as the flashlight.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cm = app.getSystemService(CameraManager.class);
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ArrayList<ResolveInfo> list = new ArrayList<>();
        list.add(null);
        SettingsHolder.helper.saveBeldeLin(app, list);
        start(1, true);
        View item = shortcuts().getChildAt(0);
        item.performClick();
        idle(0);
        // The first tap turns the torch on and tints the icon blue, and the second turns it off.
        assertTrue(shadowOf(cm).getTorchMode("0"));
        ImageView icon = item.findViewById(R.id.imageViewAddedAppIcon);
        assertEquals(app.getColor(R.color.blue), icon.getImageTintList().getDefaultColor());
        item.performClick();
        idle(0);
        assertFalse(shadowOf(cm).getTorchMode("0"));
        // the row bound again keeps one torch callback
        RecyclerView.Adapter<?> adapter = shortcuts().getAdapter();
        for (int i = 0; i < 3; i++) {
            adapter.notifyDataSetChanged();
            frames(1);
        }
        // Reads the shadow's static torchCallbacks set by reflection. After three rebinds exactly
        // one callback stays registered.
        assertEquals(1, ReflectionHelpers.<java.util.Set<?>>getStaticField(ShadowCameraManager.class, "torchCallbacks").size());
        // another app holds the camera: a tap leaves the torch off
        ShadowHeldCameraManager.held = true;
        // While the camera is held, the tap must leave the torch off without failing the test.
        tap(R.id.clAddedAppMain);
        ShadowHeldCameraManager.held = false;
        assertFalse(shadowOf(cm).getTorchMode("0"));
    }

    @Test
    public void shortcutLaunchesItsAppAndClosesThePanel() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.example.clock";
        ri.activityInfo.name = "com.example.clock.Main";
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = "com.example.clock";
        // Registers the launcher activity for the package's MAIN/LAUNCHER intent. It is saved as
        // entry 1, after the null flashlight entry.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.clock"), ri);
        ArrayList<ResolveInfo> list = new ArrayList<>(Arrays.asList(null, ri));
        SettingsHolder.helper.saveBeldeLin(app, list);
        start(1, true);
        shortcuts().getChildAt(1).performClick();
        idle(1000);
        assertEquals("com.example.clock", nextActivity().getComponent().getPackageName());
        // Launching the shortcut starts that package and collapses the panel to the 80 px top
        // strip.
        assertEquals(Arrays.asList(-1, 80), size());
    }
}
