/*
 * Checks the colour, background, position and size settings screens under Robolectric. Helpers
 * read whichever radio buttons a screen has, the saved choice from the preferences file named
 * after its key, and the next started service. They also fake a running side bar service with
 * chosen overlay and write-settings grants. A choice is expected to be saved as its one-based
 * position and, when the service runs with both grants, to restart it. One-time guides are driven
 * by flags in the BeldeLin preferences.
 */
package com.bradator.secure.ioscontrolcenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import clicklisteners.ColorAdapter;

import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar;
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Up to four radio ids, and a screen that lacks some just yields fewer radios.
     */
    private static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};

    private static Application app() { return RuntimeEnvironment.getApplication(); }
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    private static SharedPreferences prefs(String name) { return app().getSharedPreferences(name, Context.MODE_PRIVATE); }
    /**
     * Each setting lives in a preferences file with the same name as its key, and 0 comes back
     * when nothing is saved.
     */
    private static int saved(String key) { return prefs(key).getInt(key, 0); }
    private static void flag(String key, boolean on) { prefs("BeldeLin").edit().putBoolean(key, on).commit(); }
    private static <T extends Activity> T open(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    private static List<RadioButton> radios(Activity a) {
        List<RadioButton> list = new ArrayList<>();
        // Ids missing from the layout are skipped, so list index i is the i-th radio the screen
        // actually has.
        for (int id : RADIOS) if (a.findViewById(id) != null) list.add(a.findViewById(id));
        return list;
    }

    private static List<Integer> checked(Activity a) {
        List<Integer> on = new ArrayList<>();
        List<RadioButton> r = radios(a);
        // Returns the indexes of checked radios, so a one-element list shows the choices are
        // exclusive.
        for (int i = 0; i < r.size(); i++) if (r.get(i).isChecked()) on.add(i);
        return on;
    }

    /** Marks ServiceForSideBar as running and sets the overlay and write-settings grants. */
    private static void serviceRunning(boolean overlay, boolean write) {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), ServiceForSideBar.class);
        // The shadow ActivityManager then reports exactly this one running service.
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        ShadowSettings.setCanDrawOverlays(overlay);
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app().getPackageName(), write ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** The next started service if it is the side bar, else null. */
    private static Intent restarted() {
        Intent i = shadowOf(app()).getNextStartedService();
        // Pops one started service per call, so a start of any other service is consumed and
        // reported as null.
        return i != null && ServiceForSideBar.class.getName().equals(i.getComponent().getClassName()) ? i : null;
    }

    private static AlertDialog picker() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing AlertDialog counts, so a dismissed picker reads as null.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static boolean ticked(RecyclerView rv, int position) {
        // isShown is true only when the tick and every parent are visible.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.colorSwatchCheck).isShown();
    }

    @Test
    public void colourPickerSavesPickedColourAndRestartsService() {
        // With isClrG false the one-time colour guide counts as seen, and the picker opens
        // directly.
        flag("isClrG", false);
        serviceRunning(true, true);
        ColorActivity a = open(ColorActivity.class);
        a.findViewById(R.id.btnPickMaterialColor).performClick();
        idle(0);
        // The material picker's negative button must close it.
        picker().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertNull(picker());
        a.findViewById(R.id.btnColorPallet).performClick();
        idle(0);
        AlertDialog dialog = picker();
        RecyclerView rv = dialog.findViewById(R.id.materialColorRV);
        ColorAdapter adapter = (ColorAdapter) rv.getAdapter();
        // The preset colour's position is where the picker must show its tick on opening. Position
        // 2 is the colour then picked.
        int preset = adapter.getColors().indexOf("#E17072");
        assertEquals("Select Color", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        View swatch = rv.findViewHolderForAdapterPosition(preset).itemView.findViewById(R.id.colorSwatch);
        assertEquals(GradientDrawable.RECTANGLE, ((GradientDrawable) swatch.getBackground()).getShape());
        // Only the preset is ticked before the pick, and only row 2 after the click and idle.
        assertEquals(Arrays.asList(true, false), Arrays.asList(ticked(rv, preset), ticked(rv, 2)));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(1000);
        assertEquals(Arrays.asList(false, true), Arrays.asList(ticked(rv, preset), ticked(rv, 2)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The saved value is the parsed colour int of the chosen hex string.
        assertEquals(Color.parseColor(adapter.getColors().get(2)), saved("color"));
        assertEquals("Expand or Click to stop service.", restarted().getStringExtra("inputExtra"));
    }

    @Test
    public void colourGuideShowsOnceThenOpensPickerOnceOnTapOrAfterTwoSeconds() {
        // One pass closes the guide by tap and the other by waiting two seconds. The other way out
        // is then tried too, to show that no second picker opens.
        for (boolean tap : new boolean[]{true, false}) {
            flag("isClrG", true);
            // Reset so picker cannot return a dialog left from the previous pass.
            ShadowDialog.reset();
            ColorActivity a = open(ColorActivity.class);
            View guide = a.findViewById(R.id.color_guide_img), content = a.findViewById(R.id.cl);
            a.findViewById(R.id.btnColorPallet).performClick();
            idle(0);
            assertTrue(guide.isShown());
            assertFalse(content.isShown());
            assertNull(picker());
            // The flag is cleared as soon as the guide shows, so a later open skips it.
            assertFalse(prefs("BeldeLin").getBoolean("isClrG", true));
            if (tap) guide.performClick(); else idle(2000);
            AlertDialog shown = picker();
            assertNotNull(shown);
            assertFalse(guide.isShown());
            assertTrue(content.isShown());
            if (tap) idle(2000); else guide.performClick();
            // The latest dialog is still the same one, so the second way out opened no second
            // picker.
            assertSame(shown, ShadowDialog.getLatestDialog());
            shown.dismiss();
            // After dismissing, the palette button opens the picker directly with no guide.
            a.findViewById(R.id.btnColorPallet).performClick();
            idle(0);
            assertFalse(guide.isShown());
            assertNotNull(picker());
        }
    }

    @Test
    public void backgroundChoicesSaveExclusiveAndRefreshPanelExpanded() {
        serviceRunning(true, true);
        BackgroundActivity a = open(BackgroundActivity.class);
        // With nothing saved, the second radio starts checked, matching the value 2 in the
        // one-based saving.
        assertEquals(Collections.singletonList(1), checked(a));
        for (int i = 0; i < 3; i++) {
            radios(a).get(i).performClick();
            assertEquals(i + 1, saved("background"));
            assertEquals(Collections.singletonList(i), checked(a));
            // Each choice restarts the service with the ft extra set to true.
            assertTrue(restarted().getBooleanExtra("ft", false));
        }
    }

    @Test
    public void wallpaperBackgroundAsksForStorageFirstAndAppliesOnlyWhenGranted() {
        serviceRunning(true, true);
        BackgroundActivity a = open(BackgroundActivity.class);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        radios(a).get(3).performClick();
        // The wallpaper radio first asks for storage read access under code 100 and neither saves
        // nor restarts yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(storage, asked.requestedPermissions);
        // Read with default 2 so that any write of 4 would show.
        assertEquals(2, prefs("background").getInt("background", 2));
        assertNull(restarted());
        // A denial (-1 is PERMISSION_DENIED) leaves the saved value alone.
        a.onRequestPermissionsResult(100, storage, new int[]{-1});
        assertEquals(2, prefs("background").getInt("background", 2));
        shadowOf(app()).grantPermissions(storage);
        // After a grant, the callback saves 4 and restarts the service.
        a.onRequestPermissionsResult(100, storage, new int[]{0});
        assertEquals(4, saved("background"));
        assertTrue(restarted().getBooleanExtra("ft", false));
        // With storage already held, switching away and back saves 4 at once and leaves only the
        // wallpaper radio checked.
        radios(a).get(0).performClick();
        radios(a).get(3).performClick();
        assertEquals(4, saved("background"));
        assertEquals(Collections.singletonList(3), checked(a));
    }

    @Test
    public void positionAndSizeChoicesSaveExclusiveAndRestartService() {
        // isAppsSz false keeps the size screen's one-time guide from showing.
        flag("isAppsSz", false);
        for (Class<? extends Activity> screen : Arrays.asList(PositionActivity.class, SizeActivity.class)) {
            String key = screen == PositionActivity.class ? "position" : "size";
            serviceRunning(true, true);
            Activity a = open(screen);
            // Walks the radios from last to first. The key is the failure message, so a failure
            // names the screen.
            for (int i = radios(a).size() - 1; i >= 0; i--) {
                radios(a).get(i).performClick();
                assertEquals(key, i + 1, saved(key));
                assertEquals(key, Collections.singletonList(i), checked(a));
                assertNotNull(key, restarted());
            }
        }
    }

    @Test
    public void restartOnlyWhenRunningAndOverlayScreenBeforeWriteSettings() {
        flag("isAppsSz", false);
        SizeActivity a = open(SizeActivity.class);
        // No service runs yet, so a change neither restarts it nor opens a settings screen.
        radios(a).get(0).performClick();
        assertNull(restarted());
        assertNull(shadowOf(a).getNextStartedActivity());
        serviceRunning(false, false);
        // Running without overlay, a change stops the service and opens the overlay settings
        // screen under 1234 instead of restarting.
        radios(a).get(1).performClick();
        assertNull(restarted());
        assertEquals(ServiceForSideBar.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        ShadowActivity.IntentForResult first = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", first.intent.getAction());
        assertEquals(1234, first.requestCode);
        serviceRunning(true, false);
        // With overlay but no write settings, the write-settings screen for this package opens
        // under 101, so overlay is asked before write settings.
        radios(a).get(2).performClick();
        assertNull(restarted());
        ShadowActivity.IntentForResult second = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", second.intent.getAction());
        assertEquals(101, second.requestCode);
        assertEquals("package:" + app().getPackageName(), second.intent.getDataString());
    }

    @Test
    public void sizeGuideShowsOnceAfterHalfSecondTurnsToSecondImageAndEnds() {
        for (boolean tap : new boolean[]{false, true}) {
            flag("isAppsSz", true);
            SizeActivity a = open(SizeActivity.class);
            ImageView guide = a.findViewById(R.id.size_guide_img);
            View content = a.findViewById(R.id.cl);
            // The guide must appear between 400 and 500 ms of looper time after opening.
            idle(400);
            assertFalse(guide.isShown());
            idle(100);
            assertTrue(guide.isShown());
            assertFalse(content.isShown());
            assertFalse(prefs("BeldeLin").getBoolean("isAppsSz", true));
            if (tap) {
                guide.performClick();
            } else {
                // Left alone, the guide is still up after two seconds showing a bitmap drawable,
                // and it ends after two more.
                idle(2000);
                assertTrue(guide.isShown());
                assertTrue(guide.getDrawable() instanceof BitmapDrawable);
                idle(2000);
            }
            assertFalse(guide.isShown());
            assertTrue(content.isShown());
        }
        // The flag was cleared on the first show, so a later open shows no guide even after three
        // seconds.
        SizeActivity again = open(SizeActivity.class);
        idle(3000);
        assertFalse(again.findViewById(R.id.size_guide_img).isShown());
    }

    @Test
    public void backClosesEachScreen() {
        for (Class<? extends Activity> screen : Arrays.asList(ColorActivity.class, BackgroundActivity.class,
                PositionActivity.class, SizeActivity.class)) {
            // Each screen is checked twice, once through its back button and once through the
            // system back.
            Activity a = open(screen);
            a.findViewById(R.id.btnBack).performClick();
            assertTrue(screen.getSimpleName(), a.isFinishing());
            Activity b = open(screen);
            b.onBackPressed();
            assertTrue(screen.getSimpleName(), b.isFinishing());
        }
    }
}
