/*
 * Hosts the app's main settings screen: it inflates the data-bound layout, wires each button to
 * one of a few listener classes with an index, and keeps the on/off switch in step with whether
 * ServiceForSideBar is running. Starting the service runs a permission chain through
 * requestOverlayPermissions, startServiceIfWritable and the two result callbacks, each of which
 * re-enters the chain after a grant. Back toggles a quit bottom sheet, and blockView is shown
 * while that sheet is expanded. On first launch a background coroutine stores a short list of
 * launcher apps. A companion helper saves the vibration choice and buzzes once when it is turned
 * on.
 */
package com.bradator.secure.ioscontrolcenter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.animation.SettingsHolder
import app.binding.MainPanelBase
import app.controlcenter.MainMenuClickListener
import app.controlcenter.MoreOptionsClickListener
import app.controlcenter.NoOpClickListener
import app.controlcenter.RateDialogClickListener
import app.controlcenter.SideBarToggleListener
import app.controlcenter.MainSwitchListener

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.ArrayList

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; onBackPressed and the sheet callback both depend on it, so neither may
     * run before onCreate has set it.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    @JvmField val permissionRequestCode: Int = 100

    companion object {
        /**
         * Persists the vibration flag and, only when enabling, gives a single 150 ms pulse as
         * feedback; disabling is silent. It takes a MainActivity, not any Context, so callers must
         * hold this activity.
         */
        @JvmStatic
        fun applyVibrationSetting(context: MainActivity, isEnabled: Boolean) {
            // Save the current state of the vibration setting
            val sharedPreferences = context.getSharedPreferences("vibration", Context.MODE_PRIVATE)
            // The preferences file and the key are both named "vibration"; apply() writes in the
            // background, so the call returns before the value reaches disk.
            val editor = sharedPreferences.edit()
            editor.putBoolean("vibration", isEnabled)
            editor.apply()

            // Trigger vibration based on the isEnabled flag
            if (isEnabled) {
                // VibrationEffect exists only from API 26 (O), hence the version split; both
                // branches give the same 150 ms buzz.
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(150) // Deprecated in API 26
                }
            }
        }
    }

    private lateinit var binding: MainPanelBase

    @SuppressLint("SetTextI18n", "RtlHardcoded", "ClickableViewAccessibility", "QueryPermissionsNeeded")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding.root)


        // region flashlight
        application.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        // endregion
        if (intent.getBooleanExtra("init", false)) {

        }
        val adFrameLayoutNativeMain: View = binding.adFrameLayoutNativeMain

        // region add dummy apps
        val dummyApps = getSharedPreferences("BeldeLin", Context.MODE_PRIVATE)
        // The flag defaults to true, so a fresh install takes this branch; it is cleared only
        // after the list has been saved, so a run that is interrupted before the end repeats on a
        // later launch.
        val firstLaunch = dummyApps.getBoolean("isFav", true)
        if (firstLaunch) {

            GlobalScope.launch {
                // Index 0 always holds a null entry ahead of the matched apps.
                val listAppsDummy = ArrayList<ResolveInfo?>()
                val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
                val pkgApps: List<ResolveInfo> = packageManager.queryIntentActivities(mainIntent, 0)
                listAppsDummy.add(null)
                // Labels must match exactly and are case-sensitive; the when stops at the first
                // matching branch, so each activity is added at most once, in the order the
                // package manager returned them. If none match, only the leading null is saved.
                pkgApps.forEach { resolveInfo ->
                    when {
                        (resolveInfo.loadLabel(packageManager).equals("Clock")) -> {
                            listAppsDummy.add(resolveInfo)
                        }
                        (resolveInfo.loadLabel(packageManager).equals("Alarm")) -> {
                            listAppsDummy.add(resolveInfo)
                        }
                        (resolveInfo.loadLabel(packageManager).equals("Calculator")) -> {
                            listAppsDummy.add(resolveInfo)
                        }
                        (resolveInfo.loadLabel(packageManager).equals("Camera")) -> {
                            listAppsDummy.add(resolveInfo)
                        }
                    }
                }
                SettingsHolder.helper.saveBeldeLin(this@MainActivity, listAppsDummy)
                val editor = dummyApps.edit()
                editor.putBoolean("isFav", false)
                editor.apply()
            }
        }
        // endregion

        // region edit on clicks
        binding.btnColor.setOnClickListener(MainMenuClickListener(this, 0))

        // Apply BottomSheet Status
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.quitBottomSheet))

        binding.quitBottomSheet.rootLayout.setOnClickListener(NoOpClickListener.INSTANCE)
        // The sheet starts collapsed, so the first Back press expands it rather than leaving.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED


        binding.blockView.setOnClickListener(MainMenuClickListener(this, 2))
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the two settled states change blockView; dragging and settling leave it
                    // as it was.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            binding.blockView.visibility = View.INVISIBLE;
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            binding.blockView.visibility = View.VISIBLE;
                            // Always false: these blocks never run
                            if ("" == "al") {
                                val activity: Activity = this@MainActivity
                            }
                            if ("" == "al") {
                                val nativeAdFrameLayoutQuit: View = binding.quitBottomSheet.nativeAdFrameLayoutQuit
                            }
                        }
                        else -> {

                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            }
        )
        binding.quitBottomSheet.btnYes.setOnClickListener(MoreOptionsClickListener(this, 2))
        binding.quitBottomSheet.btnNo.setOnClickListener(RateDialogClickListener(this, 2))
        binding.btnSize.setOnClickListener(SideBarToggleListener(this, 1))


        binding.btnPosition.setOnClickListener(MainMenuClickListener(this, 3))
        binding.btnBackground.setOnClickListener(MoreOptionsClickListener(this, 3))

        // The stored value is applied before the listener is attached, so setting the initial
        // state does not fire MainSwitchListener.
        binding.swVibration.isChecked = (SettingsHolder.helper.isVibrationEnabled(this))
        binding.swVibration.setOnCheckedChangeListener(MainSwitchListener(this))

        // This switch reacts to clicks, not to check changes, so the setChecked calls in onResume
        // and elsewhere never trigger SideBarToggleListener.
        binding.swOnOff.setOnClickListener(SideBarToggleListener(this, 2))

        binding.btnCustomizeControls.setOnClickListener(MoreOptionsClickListener(this, 0))
        binding.btnPro.setOnClickListener(RateDialogClickListener(this, 0))
        binding.animationPro.setOnClickListener(SideBarToggleListener(this, 0))
        binding.btnShare.setOnClickListener(MainMenuClickListener(this, 1))
        binding.btnMoreApps.setOnClickListener(MoreOptionsClickListener(this, 1))
        binding.btnRateUs.setOnClickListener(RateDialogClickListener(this, 1))

        // endregion
    }

    /**
     * The service can stop while this screen is hidden, so the switch is re-synced on every
     * resume, including the return from the settings screens.
     */
    override fun onResume() {
        super.onResume()
        Log.d("logkey", "check1: " + SettingsHolder.helper.isServiceRunning(
            this,
            ServiceForSideBar::class.java
        ))

        binding.swOnOff.setChecked(
            SettingsHolder.helper.isServiceRunning(
                this,
                ServiceForSideBar::class.java
            )
        )
    }
    /**
     * Returns whether WRITE_SETTINGS is granted. When it is, the switch is set and the service is
     * started in the foreground with a text extra. When it is not, the system write-settings
     * screen for this package opens under request code 101 and false is returned, because the
     * service has not started yet.
     */
    fun startServiceIfWritable(): Boolean {
        val canWrite = Settings.System.canWrite(this)

        if (canWrite) {
            Log.d("logkey", "check2: ");
            binding.swOnOff.setChecked(true)
            val intent = Intent(applicationContext, ServiceForSideBar::class.java)
            intent.putExtra("inputExtra", "Expand or Click to stop service.")
            ContextCompat.startForegroundService(this@MainActivity, intent)

        } else  {
            var intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + getPackageName())
            startActivityForResult(intent, 101)
        }

        return canWrite
    }


    /**
     * Each step hands off to the next. On Android 12 and up, BLUETOOTH_CONNECT comes first, then
     * the overlay permission, then write-settings, and only then is the service started. Each
     * result callback calls back in here once its step was granted, so the chain resumes at the
     * first step still missing.
     */
    fun requestOverlayPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                    1234
                )
            } else {
                // The overlay screen also uses code 1234; its result comes back through
                // onActivityResult, not onRequestPermissionsResult.
                if (!Settings.canDrawOverlays(this)) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())
                    )
                    startActivityForResult(intent, 1234)
                } else {
                    startServiceIfWritable()
                }
            }
        } else {
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())
                )
                startActivityForResult(intent, 1234)
            } else {
                startServiceIfWritable()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("logKey", "onActivityResult")
        // Code 101 is the write-settings screen. Once that is granted, the chain restarts from the
        // top; the earlier checks now pass, so it reaches startServiceIfWritable, which starts the
        // service. If access is still denied, nothing is started, and onResume, which runs after
        // this callback, refreshes the switch.
        if (requestCode == 101) {
            if (Settings.System.canWrite(this)) {
               requestOverlayPermissions()
            }
            Log.d("logKey", "101");
        }
        // Here 1234 can only be the overlay screen, because the BLUETOOTH_CONNECT request with the
        // same code is answered in onRequestPermissionsResult.
        if (requestCode == 1234) {
            if(Settings.canDrawOverlays(this)) {
                requestOverlayPermissions()
            }
            Log.d("logKey", "1234")
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The chain goes on only when BLUETOOTH_CONNECT was granted. A denial (or the empty result
        // of a request made while another was unanswered) stops it, and the switch shows the
        // service's real state.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) requestOverlayPermissions()
        else binding.swOnOff.setChecked(SettingsHolder.helper.isServiceRunning(this, ServiceForSideBar::class.java))
    }

    override fun onBackPressed() {
        // Back never calls super, so it does not finish the activity; it only flips the quit sheet
        // between expanded and collapsed, and any other state, such as dragging, is treated as not
        // expanded and expands the sheet.
        if(bottomSheetBehavior.state  == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        else bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Exposes the private binding; it is usable only after onCreate, because reading the lateinit
     * field earlier throws.
     */
    fun getBinding(): MainPanelBase {
        return binding
    }

    class RateUsDialog(context: Activity) : Dialog(context) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The title feature must be requested before setContentView, or the window rejects it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.rate_us_dialog_box)
        }
    }

    fun openPlayStore() {
        val uri =
            Uri.parse("market://details?id=" + "com.controlcenter.notificationcenter.oscontrol.ioscontroler")
        val playStoreIntent = Intent(Intent.ACTION_VIEW, uri)

        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        val combinedFlags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT

        playStoreIntent.addFlags(combinedFlags)

        try {
            startActivity(playStoreIntent)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app handles the market: scheme; the web page for the same
            // id is opened instead, without the flags above.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "com.controlcenter.notificationcenter.oscontrol.ioscontroler")
                )
            )
        }
    }


}
