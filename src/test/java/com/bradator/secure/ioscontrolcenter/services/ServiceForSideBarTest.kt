package com.bradator.secure.ioscontrolcenter.services

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.test.core.app.ApplicationProvider
import app.animation.SettingsHolder
import app.sidebar.LeftPanelListener
import com.bradator.secure.ioscontrolcenter.classes.TopSheetBehavior
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The overlay control panel, driven through a started ServiceForSideBar. */
@RunWith(RobolectricTestRunner::class)
class ServiceForSideBarTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ServiceController<ServiceForSideBar>
    private val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val cr get() = app.contentResolver

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        app.getSharedPreferences("isFirstTime", 0).edit().putBoolean("isFirstTime", false).commit()
        Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 0)
        Settings.System.putInt(cr, Settings.System.SCREEN_OFF_TIMEOUT, 60000)
    }

    private fun start(position: Int = 4, ft: Boolean = false): ServiceForSideBar {
        SettingsHolder.helper.setPosition(app, position)
        val intent = Intent(app, ServiceForSideBar::class.java)
            .putExtra("inputExtra", "Expand or Click to stop service.").putExtra("ft", ft)
        controller = Robolectric.buildService(ServiceForSideBar::class.java, intent).create().startCommand(0, 0)
        idle()
        return controller.get()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun <T : View> ServiceForSideBar.v(id: Int): T = myView.findViewById(id)
    private fun ServiceForSideBar.window() = myView.layoutParams as WindowManager.LayoutParams
    private fun ServiceForSideBar.overlays() = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
    private fun ServiceForSideBar.click(id: Int) = assertTrue(v<View>(id).performClick()).also { idle(600) }
    private fun ImageView.res() = shadowOf(drawable).createdFromResId
    private fun ServiceForSideBar.size() = Pair(window().width, window().height)
    private val full = Pair(-1, -1)

    /** Holds a slider: one down and [moves] moves at the same spot. */
    private fun hold(view: View, moves: Int) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        repeat(moves) { view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5f, 5f, 0)) }
    }

    private fun nextActivity(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun startShowsNotificationAndTheSavedHandle_stopRemovesIt() {
        SettingsHolder.helper.setSize(app, 1)
        SettingsHolder.helper.setBackground(app, 1)
        val s = start(4)
        val n = shadowOf(s).lastForegroundNotification
        assertEquals("Control Center", n.extras.getString("android.title"))
        assertEquals("Expand or Click to stop service.", n.extras.getString("android.text"))
        assertEquals(listOf(s.myView), s.overlays())
        assertEquals(Pair(30, -1), s.size())
        assertEquals(Gravity.LEFT, s.window().gravity)
        assertEquals(300, s.v<View>(R.id.rightBar).layoutParams.height)
        assertEquals(R.drawable.bg_ios, shadowOf(s.v<View>(R.id.clBackground).background).createdFromResId)
        controller.destroy()
        assertTrue(s.overlays().isEmpty())
    }

    @Test
    fun positionPicksLayoutWindowAndEdge_sizePicksBarHeight_restartKeepsOneOverlay() {
        val table = listOf( // position, size, window size, gravity, bar height
            listOf(1, 2, Pair(-1, 80), Gravity.TOP, 600), listOf(2, 3, Pair(30, -1), Gravity.RIGHT, 900),
            listOf(3, 1, Pair(-1, 46), Gravity.BOTTOM, 300), listOf(7, 2, Pair(30, -1), Gravity.LEFT, 600))
        for ((pos, size, win, gravity, bar) in table) {
            SettingsHolder.helper.setSize(app, size as Int)
            val s = start(pos as Int)
            assertEquals("$pos", win, s.size())
            assertEquals("$pos", gravity, s.window().gravity)
            assertEquals("$pos", bar, s.v<View>(R.id.rightBar).layoutParams.height)
            val sheet = s.v<View>(R.id.topBarClSheet)
            when (pos) {
                1 -> assertTrue((sheet.layoutParams as CoordinatorLayout.LayoutParams).behavior is TopSheetBehavior)
                3 -> assertEquals(View.GONE, s.v<View>(R.id.clMain).visibility)
                else -> assertTrue(s.myView is SlidingPaneLayout)
            }
            controller.startCommand(0, 2)
            idle()
            assertEquals("$pos", listOf(s.myView), s.overlays())
            controller.destroy()
        }
    }

    @Test
    fun firstStartOrFtOpensThePanel() {
        app.getSharedPreferences("isFirstTime", 0).edit().putBoolean("isFirstTime", true).commit()
        assertEquals(full, start(2).size())
        controller.destroy()
        assertEquals(Pair(30, -1), start(2).size())
        controller.destroy()
        assertEquals(full, start(4, ft = true).size())
    }

    @Test
    fun topSheetOpensFullScreenAndBackgroundTapClosesIt() {
        val s = start(1)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        s.expandSheet()
        idle(1000)
        assertEquals(full, s.size())
        assertEquals(View.GONE, s.v<View>(R.id.cl_opener).visibility)
        assertEquals(150L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals(R.drawable.ic_baseline_bluetooth_24, s.v<ImageView>(R.id.btnBluetooth).res()) // re-read on open
        s.click(R.id.clBackground)
        idle(1000)
        assertEquals(Pair(-1, 80), s.size())
        assertEquals(View.VISIBLE, s.v<View>(R.id.cl_opener).visibility)
    }

    @Test
    fun bottomSheetOpensFullScreenAndBackgroundTapClosesIt() {
        val s = start(3)
        s.expandSheet()
        idle(1000)
        assertEquals(full, s.size())
        s.click(R.id.clBackground)
        idle(1000)
        assertEquals(Pair(-1, 46), s.size())
        assertEquals(View.GONE, s.v<View>(R.id.clMain).visibility)
    }

    @Test
    fun sidePaneOpensFullScreenAndClosesToTheStrip() {
        app.getSharedPreferences("vibration", 0).edit().putBoolean("vibration", false).commit()
        val s = start(4)
        val pane = s.v<SlidingPaneLayout>(R.id.cl)
        LeftPanelListener(s).onPanelOpened(pane)
        assertEquals(full, s.size())
        assertEquals(0L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        LeftPanelListener(s).onPanelClosed(pane)
        assertEquals(Pair(30, -1), s.size())
        idle(300)
        assertEquals(View.VISIBLE, s.v<View>(R.id.rightBar).visibility)
    }

    @Test
    fun wifiAirplaneAndDataTilesOpenTheirSettings() {
        shadowOf(app.getSystemService(WifiManager::class.java)).setWifiEnabled(true)
        val s = start(1)
        assertEquals(R.drawable.ic_baseline_wifi_24, s.v<ImageView>(R.id.btnWifi).res())
        for ((id, action) in listOf(R.id.btnWifi to "android.settings.panel.action.WIFI",
                R.id.btnAirplane to Settings.ACTION_WIRELESS_SETTINGS,
                R.id.btnCellularData to "android.settings.DATA_ROAMING_SETTINGS")) {
            s.click(id)
            val i = nextActivity()
            assertEquals(action, i.action)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.flags)
        }
    }

    @Test
    fun bluetoothTileTogglesTheAdapter() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val s = start()
        assertEquals(R.drawable.ic_baseline_bluetooth_disabled_24, s.v<ImageView>(R.id.btnBluetooth).res())
        s.click(R.id.btnBluetooth)
        assertTrue(adapter.isEnabled)
        assertEquals(R.drawable.ic_baseline_bluetooth_24, s.v<ImageView>(R.id.btnBluetooth).res())
        s.click(R.id.btnBluetooth)
        assertFalse(adapter.isEnabled)
    }

    @Test
    fun doNotDisturbTogglesWithAccessElseOpensAccessSettings() {
        val nm = app.getSystemService(NotificationManager::class.java)
        val s = start()
        s.click(R.id.btnDoNotDisturb)
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", nextActivity().action)
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
        s.click(R.id.btnDoNotDisturb)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, nm.currentInterruptionFilter)
        assertEquals(R.drawable.ic_icon_ionic_ios_moon, s.v<ImageView>(R.id.btnDoNotDisturb).res())
        s.click(R.id.btnDoNotDisturb)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
    }

    @Test
    fun autoRotateTileTogglesTheSetting() {
        val s = start()
        s.click(R.id.btnAutoRotate)
        assertEquals(1, Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION))
        assertEquals(R.drawable.ic_lock_r, s.v<ImageView>(R.id.btnAutoRotate).res())
        assertEquals(R.drawable.ic_rotation_arrow, s.v<ImageView>(R.id.btnAutoRotateCircle).res())
        s.click(R.id.btnAutoRotate)
        assertEquals(0, Settings.System.getInt(cr, Settings.System.ACCELEROMETER_ROTATION))
    }

    @Test
    fun screenTimeoutDialogMarksCurrentAndEachChoiceWritesItsValue() {
        val s = start()
        val ids = listOf(R.id.btnScreenTimeOut1, R.id.btnScreenTimeOut2, R.id.btnScreenTimeOut3,
            R.id.btnScreenTimeOut4, R.id.btnScreenTimeOut5, R.id.btnScreenTimeOut6)
        val values = listOf(15000, 30000, 60000, 120000, 600000, 1800000)
        s.click(R.id.clScreenTmeOut)
        assertEquals(View.VISIBLE, s.v<View>(R.id.clScreenTmeOutDialog).visibility)
        val red = app.getColor(R.color.red)
        assertEquals(listOf(false, false, true, false, false, false), ids.map { s.v<TextView>(it).currentTextColor == red })
        s.click(R.id.clBackground) // cancel
        assertEquals(View.GONE, s.v<View>(R.id.clScreenTmeOutDialog).visibility)
        assertEquals(60000, Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT))
        for ((i, id) in ids.withIndex()) {
            s.click(R.id.clScreenTmeOut)
            s.click(id)
            assertEquals(values[i], Settings.System.getInt(cr, Settings.System.SCREEN_OFF_TIMEOUT))
            assertEquals(View.GONE, s.v<View>(R.id.clScreenTmeOutDialog).visibility)
            assertEquals(View.VISIBLE, s.v<View>(R.id.clScreenTmeOut).visibility)
        }
    }

    @Test
    fun volumeSliderSetsMusicVolumeAndIconBand() {
        shadowOf(audio).setStreamMaxVolume(30)
        val s = start()
        val bar = s.v<com.bradator.secure.ioscontrolcenter.VerticalSeekBar>(R.id.seekBarVolume)
        val bands = mapOf(0 to R.drawable.speaker_mute_fill, 1 to R.drawable.speaker_fill, 6 to R.drawable.speaker_fill,
            7 to R.drawable.speaker_wave_1_fill, 13 to R.drawable.speaker_wave_1_fill, 14 to R.drawable.ic_speaker_wave_2__ill,
            21 to R.drawable.ic_speaker_wave_2__ill, 22 to R.drawable.speaker_wave_3_fill)
        for ((step, icon) in bands) {
            bar.progress = step
            assertEquals(step, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
            assertEquals("$step", icon, s.v<ImageView>(R.id.icVolume).res())
        }
    }

    @Test
    fun holdingVolumeSliderPastThirtyMovesOpensVolumeDialog() {
        val s = start()
        val bar = s.v<View>(R.id.seekBarVolume)
        hold(bar, 30)
        assertEquals(View.GONE, s.v<View>(R.id.clVolumeDialog).visibility)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5f, 5f, 0))
        assertEquals(View.VISIBLE, s.v<View>(R.id.clVolumeDialog).visibility)
        for (id in listOf(R.id.seekBarVolme, R.id.seekBarSystem, R.id.seekbarRingtone)) {
            assertEquals(View.VISIBLE, s.v<View>(id).visibility)
        }
        s.v<android.widget.SeekBar>(R.id.seekbarRingtone).progress = 3
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING))
    }

    @Test
    fun brightnessSliderWritesManualBrightness_holdOpensDialogWithAutoButton() {
        Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 1)
        val s = start()
        val bar = s.v<android.widget.SeekBar>(R.id.seekBarBrightness)
        assertEquals(0.5f, bar.alpha)
        bar.progress = 200
        assertEquals(200, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS))
        assertEquals(0, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE))
        hold(bar, 31)
        assertEquals(View.VISIBLE, s.v<View>(R.id.clBrightnessDialog).visibility)
        assertEquals(200, s.v<android.widget.SeekBar>(R.id.seekBarBrightnessDialog).progress)
        s.click(R.id.btn_auto)
        assertEquals(1, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE))
        assertEquals(app.getColor(R.color.red), s.v<View>(R.id.btn_auto).backgroundTintList!!.defaultColor)
        assertEquals(0.5f, s.v<View>(R.id.seekBarBrightnessDialog).alpha)
        s.click(R.id.btn_auto)
        assertEquals(0, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE))
    }

    @Test
    fun mediaKeysSendTheirKeysAndPlayPauseIconFollows() {
        val s = start()
        val sa = shadowOf(audio)
        s.click(R.id.btnPreviousMusic)
        s.click(R.id.btnNextMusic)
        s.v<View>(R.id.btnPlayPauseMusic).performClick()
        sa.setIsMusicActive(true)
        idle(500)
        assertEquals(R.drawable.ic_baseline_pause_24, s.v<ImageView>(R.id.btnPlayPauseMusic).res())
        s.click(R.id.btnPlayPauseMusic)
        assertEquals(R.drawable.ic_baseline_play_arrow_24, s.v<ImageView>(R.id.btnPlayPauseMusic).res())
        assertEquals(listOf(88, 87, 126, 127), sa.dispatchedMediaKeyEvents.map { it.keyCode })
    }

    private fun firstShortcut(s: ServiceForSideBar): View {
        s.expandSheet()
        idle(1000)
        val rv = s.v<RecyclerView>(R.id.rvBeldeLin)
        assertEquals(4, (rv.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        return rv.getChildAt(0)
    }

    @Test
    fun flashlightEntryTogglesTheTorchAndTintsItsIcon() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cm = app.getSystemService(CameraManager::class.java)
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        SettingsHolder.helper.saveBeldeLin(app, arrayListOf(null))
        val item = firstShortcut(start(1))
        item.performClick()
        idle()
        assertTrue(shadowOf(cm).getTorchMode("0"))
        val icon = item.findViewById<ImageView>(R.id.imageViewAddedAppIcon)
        assertEquals(app.getColor(R.color.blue), icon.imageTintList!!.defaultColor)
        item.performClick()
        idle()
        assertFalse(shadowOf(cm).getTorchMode("0"))
    }

    @Test
    fun shortcutLaunchesItsAppAndClosesThePanel() {
        val ri = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = "com.example.clock"; name = "com.example.clock.Main"
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.clock" }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.clock"), ri)
        SettingsHolder.helper.saveBeldeLin(app, arrayListOf(null, ri))
        val s = start(1)
        firstShortcut(s)
        s.v<RecyclerView>(R.id.rvBeldeLin).getChildAt(1).performClick()
        idle(1000)
        val i = nextActivity()
        assertEquals("com.example.clock", i.component?.packageName ?: i.`package`)
        assertEquals(Pair(-1, 80), s.size())
    }
}
