package com.bradator.secure.ioscontrolcenter

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.Process
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar
import com.dalronor.customnotification.services.FcmFireBaseID
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.ProConfig
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import utils.AppUtils
import java.time.Duration

private const val STORE = "com.controlcenter.notificationcenter.oscontrol.ioscontroler"
private const val PRIVACY = "https://privacy-policy.example/home"

private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
private fun Activity.click(id: Int): Intent? { findViewById<View>(id).performClick(); idle(); return shadowOf(this).nextStartedActivity }

/** Main screen without the first-launch seeding (its own test covers it). */
private fun mainScreen(seeded: Boolean = true): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    if (seeded) app.getSharedPreferences("BeldeLin", Context.MODE_PRIVATE).edit().putBoolean("isFav", false).commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}

/** Opens the rate dialog from [open] for each button: close dismisses, A-C thank, D, E and Rate Us open the store. */
private fun checkRateDialog(host: Activity, open: Int) {
    val expect = listOf(R.id.btnClose to "", R.id.btnRateA to "Thanks.", R.id.btnRateB to "Thanks.", R.id.btnRateC to "Thanks.",
        R.id.btnRateD to "market", R.id.btnRateE to "market", R.id.btnRateUs to "market")
    for ((id, outcome) in expect) {
        host.findViewById<View>(open).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is MainActivity.RateUsDialog && dialog.isShowing)
        ShadowToast.reset()
        dialog.findViewById<View>(id).performClick()
        assertFalse(dialog.isShowing)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(outcome, if (next != null) "${next.data?.scheme}:${next.data?.getQueryParameter("id")}".replace(":$STORE", "") else ShadowToast.getTextOfLatestToast() ?: "")
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @After fun reset() { AppUtils.isPro = false; AppUtils.isFirstRun = true }

    private fun start(): Pair<SplashScreenActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle()
        assertTrue(splash.findViewById<View>(R.id.btnStart).isShown)
        return splash to splash.click(R.id.btnStart)!!
    }

    @Test fun startOpensWelcomeOnFirstRunAndClosesSplash() {
        val (splash, next) = start()
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test fun proUserGoesToProScreenWithCodeZeroElseMainAfterFirstRun() {
        AppUtils.isPro = true
        assertEquals(0, start().second.getIntExtra("intent_pro_code", -1))
        AppUtils.isPro = false
        AppUtils.isFirstRun = false
        assertEquals(MainActivity::class.java.name, start().second.component!!.className)
    }

    @Test fun privacyLinkOpensPolicyPage() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(PRIVACY, splash.click(R.id.tvPrivacyPolicy)!!.dataString)
    }

    @Test fun newPushTokenWithoutFirebaseLogsAndReturns() {
        Robolectric.buildService(FcmFireBaseID::class.java).create().get().onNewToken("token")
        assertTrue(ShadowLog.getLogs().any { it.tag == "FirebaseMessaging" })
        assertFalse(FcmFireBaseID.registrar.register())
    }
}

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    @Test fun privacyRateAndContinue() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(PRIVACY, welcome.click(R.id.tvPrivacyPolicy)!!.dataString)
        checkRateDialog(welcome, R.id.btnRateUs)
        assertEquals(MainActivity::class.java.name, welcome.click(R.id.btnContinue)!!.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test fun tilesOpenTheirScreens() {
        val main = mainScreen()
        val tiles = mapOf(R.id.btnColor to ColorActivity::class.java, R.id.btnPosition to PositionActivity::class.java,
            R.id.btnSize to SizeActivity::class.java, R.id.btnBackground to BackgroundActivity::class.java,
            R.id.btnCustomizeControls to ManageAppsActivity::class.java, R.id.btnPro to ProActivity::class.java,
            R.id.animation_pro to ProActivity::class.java)
        for ((id, screen) in tiles) assertEquals(screen.name, main.click(id)!!.component!!.className)
        assertEquals(1, main.click(R.id.btnPro)!!.getIntExtra("intent_pro_code", -1))
        val share = main.click(R.id.btnShare)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=$STORE"))
        assertTrue(main.click(R.id.btnMoreApps)!!.dataString!!.startsWith("https://play.google.com/store/apps/developer"))
    }

    @Test fun rateDialog() = checkRateDialog(mainScreen(), R.id.btnRateUs)

    @Test fun storeFallsBackToWebPageWithoutStoreApp() {
        val main = mainScreen()
        shadowOf(main.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=$STORE"))
        shadowOf(main.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "browser.Main" } })
        main.openPlayStore()
        assertEquals(web.dataString, shadowOf(main).nextStartedActivity.dataString)
    }

    @Test fun vibrationSwitchRestoresWritesAndBuzzesWhenTurnedOn() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("vibration", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("vibration", false).commit()
        val main = mainScreen()
        val switch = main.findViewById<Switch>(R.id.swVibration)
        assertFalse(switch.isChecked)
        val vibrator = shadowOf(main.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        switch.performClick()
        assertTrue(prefs.getBoolean("vibration", false))
        assertEquals(150L, vibrator.milliseconds)
        switch.performClick()
        assertFalse(prefs.getBoolean("vibration", true))
    }

    @Test fun serviceSwitchStartsServiceWhenAllGrantedAndStopsIt() {
        val main = mainScreen()
        shadowOf(main.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowSettings.setCanDrawOverlays(true)
        grantWriteSettings(main)
        main.click(R.id.swOnOff)
        val started = shadowOf(main.application).nextStartedService
        assertEquals(ServiceForSideBar::class.java.name, started.component!!.className)
        assertEquals("Expand or Click to stop service.", started.getStringExtra("inputExtra"))
        main.click(R.id.swOnOff)
        assertEquals(ServiceForSideBar::class.java.name, shadowOf(main.application).nextStoppedService.component!!.className)
    }

    @Test fun permissionChainAsksEachMissingStepInTurnThenStarts() {
        val main = mainScreen()
        val shadow = shadowOf(main)
        main.click(R.id.swOnOff)
        assertArrayEquals(arrayOf(Manifest.permission.BLUETOOTH_CONNECT), shadow.lastRequestedPermission.requestedPermissions)
        shadowOf(main.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        main.onRequestPermissionsResult(1234, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), intArrayOf(0))
        val overlay = shadow.nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to 1234, overlay.intent.action to overlay.requestCode)
        ShadowSettings.setCanDrawOverlays(true)
        shadow.receiveResult(overlay.intent, Activity.RESULT_OK, null)
        val write = shadow.nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS to 101, write.intent.action to write.requestCode)
        shadow.receiveResult(write.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main.application).nextStartedService)
        grantWriteSettings(main)
        shadow.receiveResult(write.intent, Activity.RESULT_OK, null)
        assertEquals(ServiceForSideBar::class.java.name, shadowOf(main.application).nextStartedService.component!!.className)
    }

    @Test fun resumeRereadsServiceState() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val switch = controller.get().findViewById<SwitchCompat>(R.id.swOnOff)
        switch.isChecked = true
        controller.pause().resume()
        assertFalse(switch.isChecked)
    }

    @Test fun quitSheetBackTogglesNoAndScrimCollapseYesLeaves() {
        val main = mainScreen()
        val sheet = main.bottomSheetBehavior
        fun state(action: () -> Unit): Int { action(); idle(1000); return sheet.state }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state { main.onBackPressed() })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.blockView).visibility)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state { main.onBackPressed() })
        state { main.onBackPressed() }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state { main.findViewById<View>(R.id.btnNo).performClick() })
        state { main.onBackPressed() }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state { main.findViewById<View>(R.id.blockView).performClick() })
        main.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test fun firstLaunchSeedsShortcutListWithNullAndKnownLabels() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (label in listOf("Clock", "Notes", "Camera")) shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(launcher,
            ResolveInfo().apply { nonLocalizedLabel = label; activityInfo = ActivityInfo().apply { packageName = "p.$label"; name = "p.$label.Main" } })
        val prefs = mainScreen(seeded = false).getSharedPreferences("BeldeLin", Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 10_000
        while (prefs.getBoolean("isFav", true) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val json = prefs.getString("BeldeLin", "")!!
        assertTrue(json, json.startsWith("[null,") && "p.Clock" in json && "p.Camera" in json && "p.Notes" !in json)
    }
}

private fun grantWriteSettings(context: Context) = shadowOf(context.getSystemService(AppOpsManager::class.java))
    .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)

@RunWith(RobolectricTestRunner::class)
class ProScreenTest {
    @Test fun showsPriceCrossAfterThreeSecondsAndBuyWithoutStoreSaysCheckConnection() {
        val pro = Robolectric.buildActivity(ProActivity::class.java, Intent().putExtra("intent_pro_code", 1)).setup().get()
        assertEquals(ProConfig.price, pro.findViewById<TextView>(R.id.payment_amount).text.toString())
        val cross = pro.findViewById<View>(R.id.btn_cross)
        assertFalse(cross.isShown)
        idle(3000)
        assertTrue(cross.isShown)
        for (buy in listOf(R.id.btn_continue, R.id.btn_continue_round)) {
            ShadowToast.reset()
            pro.click(buy)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertEquals("Please check your internet connection and try again.", ShadowToast.getTextOfLatestToast())
        }
        cross.performClick()
        assertTrue(pro.isFinishing)
    }

    @Test fun backClosesOnlyWhenOpenedFromMain() {
        val fromSplash = Robolectric.buildActivity(ProActivity::class.java, Intent().putExtra("intent_pro_code", 0)).setup().get()
        fromSplash.onBackPressed()
        assertFalse(fromSplash.isFinishing)
        val fromMain = Robolectric.buildActivity(ProActivity::class.java, Intent().putExtra("intent_pro_code", 1)).setup().get()
        fromMain.onBackPressed()
        assertTrue(fromMain.isFinishing)
    }
}
