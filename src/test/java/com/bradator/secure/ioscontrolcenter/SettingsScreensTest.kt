package com.bradator.secure.ioscontrolcenter

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import clicklisteners.ColorAdapter
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

private val app get() = RuntimeEnvironment.getApplication()
private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
private fun <T : Activity> open(c: Class<T>): T = Robolectric.buildActivity(c).setup().get()
private fun Activity.radios() = listOf(R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3).mapNotNull { findViewById<RadioButton>(it) }

/** Service running, overlay and write-settings granted unless told otherwise. */
private fun serviceRunning(overlay: Boolean = true, write: Boolean = true) {
    val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, ServiceForSideBar::class.java) }
    shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
    ShadowSettings.setCanDrawOverlays(overlay)
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
        app.packageName, if (write) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
}

private fun restarted() = shadowOf(app).nextStartedService?.takeIf { it.component?.className == ServiceForSideBar::class.java.name }

private fun latestPicker(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @Test fun colourPickerSavesPickedColourAndRestartsService() {
        prefs("BeldeLin").edit().putBoolean("isClrG", false).commit()
        serviceRunning()
        val a = open(ColorActivity::class.java)
        a.findViewById<View>(R.id.btnPickMaterialColor).performClick(); idle()
        latestPicker()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        a.findViewById<View>(R.id.btnColorPallet).performClick(); idle()
        val dialog = latestPicker()!!
        assertNotNull(dialog.findViewById<View>(R.id.materialColorRV))
        val rv = dialog.findViewById<RecyclerView>(R.id.materialColorRV)!!
        val adapter = rv.adapter as ColorAdapter
        val preset = rv.findViewHolderForAdapterPosition(adapter.colors.indexOf("#E17072"))!!.itemView
        assertTrue(preset.findViewById<View>(R.id.colorSwatchCheck).isShown)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        assertFalse(preset.findViewById<View>(R.id.colorSwatchCheck).isShown)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals(Color.parseColor(adapter.colors[2]), prefs("color").getInt("color", 0))
        assertEquals("Expand or Click to stop service.", restarted()!!.getStringExtra("inputExtra"))
    }

    @Test fun colourGuideShowsOnceThenOpensPickerOnTapOrAfterTwoSeconds() {
        for (tap in listOf(true, false)) {
            prefs("BeldeLin").edit().putBoolean("isClrG", true).commit()
            ShadowDialog.reset()
            val a = open(ColorActivity::class.java)
            val guide = a.findViewById<View>(R.id.color_guide_img)
            a.findViewById<View>(R.id.btnColorPallet).performClick(); idle()
            assertTrue(guide.isShown); assertFalse(a.findViewById<View>(R.id.cl).isShown)
            assertNull(latestPicker())
            assertFalse(prefs("BeldeLin").getBoolean("isClrG", true))
            if (tap) guide.performClick() else idle(2000)
            val picker = latestPicker()!!
            assertFalse(guide.isShown); assertTrue(a.findViewById<View>(R.id.cl).isShown)
            if (tap) idle(2000) else guide.performClick()
            assertSame(picker, ShadowDialog.getLatestDialog())
            picker.dismiss()
            a.findViewById<View>(R.id.btnColorPallet).performClick(); idle()
            assertFalse(guide.isShown); assertNotNull(latestPicker())
        }
    }

    @Test fun backgroundChoicesSaveAndRefreshPanelExpanded() {
        serviceRunning()
        val a = open(BackgroundActivity::class.java)
        for ((i, radio) in a.radios().withIndex().take(3)) {
            radio.performClick()
            assertEquals(i + 1, prefs("background").getInt("background", 0))
            assertEquals(listOf(i), a.radios().indices.filter { a.radios()[it].isChecked })
            assertTrue(restarted()!!.getBooleanExtra("ft", false))
        }
    }

    @Test fun wallpaperBackgroundAsksForStorageFirstAndAppliesOnGrant() {
        serviceRunning()
        val a = open(BackgroundActivity::class.java)
        a.radios()[3].performClick()
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).lastRequestedPermission.requestedPermissions.single())
        assertEquals(2, prefs("background").getInt("background", 2))
        assertNull(restarted())
        a.onRequestPermissionsResult(100, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(-1))
        assertEquals(2, prefs("background").getInt("background", 2))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        a.onRequestPermissionsResult(100, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(0))
        assertEquals(4, prefs("background").getInt("background", 0))
        assertTrue(restarted()!!.getBooleanExtra("ft", false))
        prefs("background").edit().putInt("background", 1).commit()
        a.radios()[3].performClick()
        assertEquals(4, prefs("background").getInt("background", 0))
        assertEquals(listOf(3), a.radios().indices.filter { a.radios()[it].isChecked })
    }

    @Test fun positionAndSizeChoicesSaveExclusiveAndRestartService() {
        for ((screen, key) in listOf(PositionActivity::class.java to "position", SizeActivity::class.java to "size")) {
            prefs("BeldeLin").edit().putBoolean("isAppsSz", false).commit()
            serviceRunning()
            val a = open(screen)
            for ((i, radio) in a.radios().withIndex().reversed()) {
                radio.performClick()
                assertEquals(key, i + 1, prefs(key).getInt(key, 0))
                assertEquals(key, listOf(i), a.radios().indices.filter { a.radios()[it].isChecked })
                assertNotNull(key, restarted())
            }
        }
    }

    @Test fun restartOnlyWhenRunningAndOverlayScreenFirst() {
        val a = open(SizeActivity::class.java)
        a.radios()[0].performClick()
        assertNull(restarted()); assertNull(shadowOf(a).nextStartedActivity)
        serviceRunning(overlay = false, write = false)
        a.radios()[1].performClick()
        assertNull(restarted())
        val first = shadowOf(a).nextStartedActivityForResult
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION" to 1234, first.intent.action to first.requestCode)
        assertEquals(ComponentName(app, ServiceForSideBar::class.java), shadowOf(app).nextStoppedService.component)
        serviceRunning(overlay = true, write = false)
        a.radios()[2].performClick()
        val second = shadowOf(a).nextStartedActivityForResult
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS" to 101, second.intent.action to second.requestCode)
        assertEquals("package:" + app.packageName, second.intent.dataString)
    }

    @Test fun sizeGuideShowsOnceAfterHalfSecondChangesImageAndEnds() {
        for (tap in listOf(false, true)) {
            prefs("BeldeLin").edit().putBoolean("isAppsSz", true).commit()
            val a = open(SizeActivity::class.java)
            val guide = a.findViewById<ImageView>(R.id.size_guide_img)
            val content = a.findViewById<View>(R.id.cl)
            idle(400); assertFalse(guide.isShown)
            idle(100); assertTrue(guide.isShown); assertFalse(content.isShown)
            assertFalse(prefs("BeldeLin").getBoolean("isAppsSz", true))
            if (tap) { guide.performClick(); assertFalse(guide.isShown); assertTrue(content.isShown); continue }
            idle(2000); assertTrue(guide.isShown); assertTrue(guide.drawable is BitmapDrawable)
            idle(2000); assertFalse(guide.isShown); assertTrue(content.isShown)
        }
        val again = open(SizeActivity::class.java)
        idle(3000); assertFalse(again.findViewById<View>(R.id.size_guide_img).isShown)
    }

    @Test fun backClosesEachScreen() {
        for (screen in listOf(ColorActivity::class.java, BackgroundActivity::class.java, PositionActivity::class.java, SizeActivity::class.java)) {
            val a = open(screen)
            a.findViewById<View>(R.id.btnBack).performClick()
            assertTrue(screen.simpleName, a.isFinishing)
            val b = open(screen)
            b.onBackPressed()
            assertTrue(screen.simpleName, b.isFinishing)
        }
    }
}
