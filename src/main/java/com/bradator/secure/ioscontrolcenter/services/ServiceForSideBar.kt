/*
 * Keeps a control-center overlay on one screen edge and fills its tiles with live system state:
 * Bluetooth, Wi-Fi, airplane mode, mobile data, volume, brightness, Do Not Disturb and
 * auto-rotate. The edge comes from SettingsHolder.helper.getPosition: 1 is top, 2 is right, 3 is
 * bottom, and any other value is left. onStartCommand runs the service in the foreground and
 * replaces any shown overlay with a freshly inflated one, first as a thin strip window. It then
 * reads system state into the views and attaches the listeners. expandSheet and collapseSheet open
 * and close the panel for the same position; refreshToggleStates and showMainContent re-read state
 * into the views already attached.
 */
package com.bradator.secure.ioscontrolcenter.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.WallpaperManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradator.secure.ioscontrolcenter.MainActivity
import com.bradator.secure.ioscontrolcenter.VerticalSeekBar
import com.bradator.secure.ioscontrolcenter.classes.TopSheetBehavior

import app.animation.SettingsHolder
import app.beldelin.BeldeLinGridAdapter
import app.controlcenter.ColorDialogClickListener
import app.controlcenter.DialogActionClickListener
import app.controlcenter.MenuClickListener
import controlcenter.SheetClickListener
import app.sidebar.BottomSheetCallback
import app.sidebar.ContentGestureExclusionListener
import app.sidebar.LeftPanelListener
import app.sidebar.VolumeLongPressListener
import app.sidebar.BrightnessListener
import app.sidebar.RightPanelListener
import app.sidebar.SideBarClickListener
import app.sidebar.SidebarActionListener
import app.sidebar.BrightnessLongPressListener
import app.sidebar.SidebarTimeoutListener
import app.sidebar.SidebarToggleListener
import app.sidebar.TopSheetCallback
import app.sidebar.ViewGestureExclusionListener
import app.sidebar.VolumeIconListener
import clicklisteners.ActivityClickListener
import clicklisteners.DialogClickListener

/**
 * Every method reaches the overlay through myView and windowManager. Both are lateinit and set
 * only in onStartCommand, so that method must run before any other member is called, or the access
 * throws UninitializedPropertyAccessException.
 */
class ServiceForSideBar : Service() {
    /**
     * Root of the overlay currently attached to the window manager. Each onStartCommand inflates a
     * new root, stores it here and removes the previous one from the window.
     */
    lateinit var myView: View
    lateinit var windowManager: WindowManager
    /**
     * Last Bluetooth adapter state read by refreshToggleStates; it picks the icon in
     * updateBluetoothIcon.
     */
    var bluetoothEnabled = false
    @JvmField var longPressMoveCount = 0
    var isPaneClosed = true
    /**
     * showMainContent sets this back to true once the main tiles are shown again and the dialog
     * groups are hidden.
     */
    @JvmField var isMainVisible = true
    var isSheetCollapsed = true
    /**
     * The service is only started, never bound, so a binding client gets no interface.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Takes the overlay window down with the service, so nothing stays on screen after it
        // stops. This relies on onStartCommand having attached myView.
        windowManager.removeView(myView)
    }

    /**
     * Re-reads the background choice and the Bluetooth, airplane-mode and Wi-Fi states into the
     * current myView. It runs at the end of onStartCommand's inflation and again from
     * onPanelOpened. Background value 1 picks bg_ios, 3 the transparent drawable and 4 the
     * wallpaper; any other value leaves the background from the layout.
     */
    fun refreshToggleStates() {
       val sharedPref = SettingsHolder.helper
        if (sharedPref.getBackground(this) == 1) {
            myView.findViewById<ConstraintLayout>(R.id.clBackground)
                .background = ContextCompat.getDrawable(this, R.drawable.bg_ios)


        } else if (sharedPref.getBackground(this) == 3) {
            myView.findViewById<ConstraintLayout>(R.id.clBackground)
                .background = ContextCompat.getDrawable(this, R.drawable.bg_controller_transparent)
        } else if (sharedPref.getBackground(this) == 4) {
            // Reading the wallpaper can fail. Any exception is printed, and the background keeps
            // whatever it had before.
            try {

                val wallpaperManager = WallpaperManager.getInstance(this);
                val wallpaperDrawable = wallpaperManager.drawable;
                myView.findViewById<ConstraintLayout>(R.id.clBackground)
                    .background = wallpaperDrawable

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Bluetooth
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE)
        // The adapter state goes into bluetoothEnabled and then straight to the icon.
        bluetoothEnabled =(bluetoothManager as BluetoothManager).adapter.isEnabled
        updateBluetoothIcon(bluetoothEnabled)


        // Airplane mode

        val isAirplaneModeOn = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        // The enabled look when airplane mode is on, the plain one when it is off.
        if (isAirplaneModeOn) {
            myView.findViewById<ImageView>(R.id.btnAirplane)
                .setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.white)))

            myView.findViewById<ImageView>(R.id.btnAirplane)
                .setBackgroundResource(R.drawable.bg_circle_selected)
            myView.findViewById<ImageView>(R.id.btnAirplane)
                .setImageResource(R.drawable.ic_baseline_airplanemode_active_24)


        } else {
            // The same ImageView is reused across refreshes. Clearing the tint removes the white
            // tint the on branch may have set earlier, before the light background goes back on.
            myView.findViewById<ImageView>(R.id.btnAirplane).setBackgroundTintList(null)
            myView.findViewById<ImageView>(R.id.btnAirplane).setBackgroundResource(R.drawable.bg_circle_light)
        }
        // WiFi
        val wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        // isWifiEnabled reflects the radio switch, not whether a network is connected. A
        // switched-on but unconnected Wi-Fi still shows the selected tile.
        if (wifiManager.isWifiEnabled) {
            myView.findViewById<ImageView>(R.id.btnWifi).setImageResource(R.drawable.ic_baseline_wifi_24)
            myView.findViewById<ImageView>(R.id.btnWifi)
                .setBackgroundResource(R.drawable.bg_circle_selected)
        } else {
            myView.findViewById<ImageView>(R.id.btnWifi).setImageResource(R.drawable.ic_baseline_wifi_off_24)
            myView.findViewById<ImageView>(R.id.btnWifi).setBackgroundResource(R.drawable.bg_circle_light)
        }


    }

    /**
     * Runs on each start. It enters the foreground, swaps in a new overlay for the stored
     * position, sizes the side bar and wires every tile, then may open the panel. The non-null
     * intent parameter fits the START_NOT_STICKY return value, because the system does not restart
     * the service with a null intent after a kill.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Becomes the notification's text; a missing extra leaves the text empty.
        val input = intent.getStringExtra("inputExtra")
        val notificationIntent = Intent(this, MainActivity::class.java)
        // Tapping the foreground notification opens MainActivity. FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_NONE keeps this channel's notifications out of the shade while still
                // satisfying startForeground. Creating a channel whose id already exists does not
                // reset what the user has set for it.
                val serviceChannel = NotificationChannel(
                    "exampleServiceChannel",
                    "exampleServiceChannel",
                    NotificationManager.IMPORTANCE_NONE
                )
                serviceChannel.lightColor = Color.BLUE
                serviceChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE;
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(serviceChannel)
            }
            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, "exampleServiceChannel")
            val notification: Notification = notificationBuilder.setContentTitle("Control Center")
                .setContentText(input)
                .setSmallIcon(R.drawable.final_icon)
                .setContentIntent(pendingIntent)
                .build()
            // Id 1 names the ongoing notification that keeps the service in the foreground while
            // the overlay is shown.
            startForeground(1, notification)
        } else {
            startService(notificationIntent)
        }
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Loaded up front. It is tinted and used only if a color is stored further down.
        val drawable: Drawable? =  AppCompatResources.getDrawable(this, R.drawable.bg_right_layout)
        // Captures the overlay from the previous start before myView is overwritten, so that old
        // window can be removed after the new layout is inflated. On the first start it is null
        // and nothing is removed.
        val shownView = if (this::myView.isInitialized) myView else null

        if (SettingsHolder.helper.getPosition(this) == 1) {
            myView = inflater.inflate(R.layout.temp_top, null)
            try {
                // removeView throws if the view is no longer attached. The exception is printed so
                // the new overlay is still added.
                shownView?.let { windowManager.removeView(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A full-width window 80 px tall at the top edge is the touch strip the top sheet
            // peeks from; WindowManager sizes are in pixels.
            createLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80).let {
                it.gravity =  Gravity.TOP
                windowManager.addView(myView, it)
            }

            val topSheet = myView.findViewById<LinearLayout>(R.id.topBarClSheet)
            val background = myView.findViewById<ConstraintLayout>(R.id.clBackground)
            background.setOnClickListener(
                SheetClickListener(
                    topSheet,
                    4
                )
            )

            // The peek height is set before the callback is attached, so the callback only sees
            // state changes made after setup.
            TopSheetBehavior.from(topSheet).setPeekHeight(66)
            TopSheetBehavior.from(topSheet).callback = TopSheetCallback(this,
                topSheet)
        } else if (SettingsHolder.helper.getPosition(this) == 2) {
            myView = inflater.inflate(R.layout.temp, null)
            try {
                shownView?.let { windowManager.removeView(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A 30 px wide, full-height strip on the right edge. expandSheet later grows it to
            // full screen before opening the pane.
            createLayoutParams(30,  ViewGroup.LayoutParams.MATCH_PARENT).let {
                it.gravity = Gravity.RIGHT
                windowManager.addView(myView, it)
            }

            // Keep system gestures away from the middle of the edge strip
            val view = myView
            // Right after addView the view has usually not been laid out yet, so the listener
            // usually sets the rect once sizes exist. The rect is 600 px tall and centred: for a
            // height of 2000 it runs from 700 to 1300.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val rects = ArrayList<Rect>()
                val top = view.height / 2 - 300

                val rect = Rect(
                    0, top,
                    view.width, view.height / 2 + 300)
                rects.add(rect)
                // systemGestureExclusionRects exists from API 29. On older versions the rect is
                // built but not applied.
                if (Build.VERSION.SDK_INT >= 29) view.systemGestureExclusionRects = rects
            } else {
                view.addOnLayoutChangeListener(ContentGestureExclusionListener(view))
            }

            val background = myView.findViewById<ConstraintLayout>(R.id.clBackground)
            background.setOnClickListener(SidebarActionListener(this, 0))
            // The listener receives slide events of the pane inside this overlay.
            myView.findViewById<SlidingPaneLayout>(R.id.cl).addPanelSlideListener(RightPanelListener(this))
            // The right strip grows leftward to full screen, which shifts the window origin under
            // the finger. The root therefore sees each gesture in the coordinates it began with.
            myView.setOnTouchListener(keepGestureOrigin())
        }
        else if (SettingsHolder.helper.getPosition(this) == 3) {
            myView = inflater.inflate(R.layout.temp_bottom, null)
            try {
                shownView?.let { windowManager.removeView(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A full-width window 46 px tall at the bottom edge.
            createLayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                46
            ).let {
                it.gravity = Gravity.BOTTOM
                windowManager.addView(myView, it)
            }

            val bottomSheet = myView.findViewById<LinearLayout>(R.id.topBarClSheet)
            val background = myView.findViewById<ConstraintLayout>(R.id.clBackground)
            background.setOnClickListener(DialogClickListener(bottomSheet, 9))
            // The bottom layout starts with only the opener visible; the main group stays hidden
            // until the sheet is used.
            myView.findViewById<ConstraintLayout>(R.id.cl_opener).visibility = View.VISIBLE
            myView.findViewById<ConstraintLayout>(R.id.clMain).visibility = View.GONE
            // Kept in a local so that the touch listener below can send the collapsed state to the
            // same callback that the behavior reports to.
            val sheetCallback = BottomSheetCallback(this, bottomSheet)
            BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(sheetCallback)
            // A gesture that grew the window but stayed within the touch slop leaves the sheet
            // collapsed with no further report: the lift then shrinks the window to the strip.
            (bottomSheet.parent as View).setOnTouchListener(keepGestureOrigin {
                if (BottomSheetBehavior.from(bottomSheet).state == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetCallback.onStateChanged(bottomSheet, BottomSheetBehavior.STATE_COLLAPSED)
                }
            })
        }
        else {
            // Any position value other than 1, 2 or 3 gets the left strip. A left strip grows away
            // from the screen origin, so the window origin stays put and no keepGestureOrigin
            // listener is attached here.
            myView = inflater.inflate(R.layout.temp_left, null)
            try {
                shownView?.let { windowManager.removeView(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A 30 px wide, full-height strip on the left edge.
            createLayoutParams(30, ViewGroup.LayoutParams.MATCH_PARENT).let{
                it.gravity = Gravity.LEFT
                windowManager.addView(myView, it)
            }

            // Keep system gestures away from the middle of the edge strip
            val view = myView
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val rects = ArrayList<Rect>()
                val top = view.height / 2 - 300

                val rect = Rect(
                    0, top,
                    view.width, view.height / 2 + 300)
                rects.add(rect)
                if (Build.VERSION.SDK_INT >= 29) view.systemGestureExclusionRects = rects
            } else {
                view.addOnLayoutChangeListener(ViewGestureExclusionListener(view))
            }

            myView.findViewById<ConstraintLayout>(R.id.clBackground)
                .setOnClickListener(
                    SidebarTimeoutListener(
                        this,
                        2
                    )
                )
            myView.findViewById<SlidingPaneLayout>(R.id.cl).addPanelSlideListener(LeftPanelListener(this))
        }

        // Must come after inflation, because it looks up views in the new myView rather than in
        // the removed one.
        refreshToggleStates()


        // Side bar height by size setting: 1 gives 300 px, 2 gives 600 px, and any other value
        // gives 900 px.
        if (SettingsHolder.helper.getSize(this) == 1) {
            myView.findViewById<LinearLayout>(R.id.rightBar).layoutParams.height = 300
        } else if (SettingsHolder.helper.getSize(this) == 2) {
            myView.findViewById<LinearLayout>(R.id.rightBar).layoutParams.height = 600
        } else {
            myView.findViewById<LinearLayout>(R.id.rightBar).layoutParams.height = 900
        }

        // Changing fields of the existing layoutParams does not lay the view out again by itself,
        // so a layout pass is requested.
        myView.findViewById<LinearLayout>(R.id.rightBar).requestLayout()
        // Background color
        if (getSharedPreferences("color", MODE_PRIVATE).getInt(
                "color",
                100
            ) != 100) {
                // The stored color is read twice from the same "color" preference. The value 100
                // marks that no color is saved; any other int is used as the tint color.
                DrawableCompat.setTint(
                drawable!!,
                getSharedPreferences("color",
                    MODE_PRIVATE).getInt("color", 100)
            )
            myView.findViewById<View>(R.id.rightBarForBG)
                .setBackground(drawable)
        }

        // WiFi toggle state listener
        myView.findViewById<ImageView>(R.id.btnWifi).setOnClickListener(
            SidebarTimeoutListener(
                this,
                0
            )
        )
        myView.findViewById<ImageView>(R.id.btnAirplane).setOnClickListener(
            SidebarActionListener(
                this,
                1
            )
        )
        myView.findViewById<ConstraintLayout>(R.id.clScreenTmeOut).setOnClickListener(
            SidebarTimeoutListener(
                this,
                1
            )
        )


        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = telephonyManager.simState
        // Reads the global "mobile_data" setting and counts a missing value as on. The tile is
        // marked only when the SIM is ready and data is on; otherwise it keeps the look from the
        // layout.
        val cellularDataEnabled =Settings.Global.getInt(contentResolver, "mobile_data", 1) == 1
        if (simState == TelephonyManager.SIM_STATE_READY && cellularDataEnabled) {
            myView.findViewById<ImageView>(R.id.btnCellularData).setBackgroundResource(R.drawable.bg_circle_selected)
            myView.findViewById<ImageView>(R.id.btnCellularData)
                .setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.un_known)))
        }
        myView.findViewById<ImageView>(R.id.btnCellularData).setOnClickListener(
            SidebarToggleListener(
                this,
                1
            )
        )

        // Volume seekbar
        val audioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        // The max is set before the progress because a progress bar clamps progress to its current
        // max. The other order could cut the level short.
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume)
            .setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume)
            .setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // The icon bands use raw stream steps, not a share of the max: 0 is mute, 1 to 6
        // speaker_fill, 7 to 13 wave 1, 14 to 21 wave 2, and anything higher wave 3. A level of 10
        // picks speaker_wave_1_fill whatever the stream's max is.
        when (currentVolume) {
            0 -> myView.findViewById<ImageView>(R.id.icVolume)
                .setImageResource(R.drawable.speaker_mute_fill)
            in 1..6 -> myView.findViewById<ImageView>(R.id.icVolume)
                .setImageResource(R.drawable.speaker_fill)
            in 7..13 -> myView.findViewById<ImageView>(R.id.icVolume)
                .setImageResource(R.drawable.speaker_wave_1_fill)
            in 14..21 -> myView.findViewById<ImageView>(R.id.icVolume)
                .setImageResource(R.drawable.ic_speaker_wave_2__ill)
            else -> myView.findViewById<ImageView>(R.id.icVolume)
                .setImageResource(R.drawable.speaker_wave_3_fill)
        }
        // The touch listener and the change listener share the same AudioManager that set the
        // bar's range.
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume)
            .setOnTouchListener(VolumeLongPressListener(this, audioManager))
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume)
            .setOnSeekBarChangeListener(VolumeIconListener(this, audioManager))

        // Audio buttons listeners
        val audioManagerMusic = getSystemService(AUDIO_SERVICE) as AudioManager
        // Only the playing case changes the icon. When nothing is playing, the button keeps the
        // icon from the layout.
        if (audioManagerMusic.isMusicActive) {
            myView.findViewById<ImageView>(R.id.btnPlayPauseMusic)
                .setImageResource(R.drawable.ic_baseline_pause_24)
        }

        myView.findViewById<ImageView>(R.id.btnNextMusic).setOnClickListener(
            MenuClickListener(
                audioManagerMusic,
                7
            )
        )


        myView.findViewById<ImageView>(R.id.btnPreviousMusic).setOnClickListener(
            ActivityClickListener(
                audioManagerMusic,
                6
            )
        )

        myView.findViewById<ImageView>(R.id.btnPlayPauseMusic).setOnClickListener(
            ColorDialogClickListener(
                audioManagerMusic,
                this,
                2
            )
        )

        // The raw SCREEN_BRIGHTNESS value goes into the bar unscaled, with 0 used when the setting
        // is absent. The bar's max is not set here, so its range comes from the layout.
        val currentBrightness =
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).setProgress(currentBrightness)

        // Mode 1 is automatic brightness, and a missing setting counts as manual. In automatic
        // mode the bar is only dimmed to half alpha; it still takes touches.
        val adaptiveEnabled = Settings.System.getInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        ) == 1
        if (adaptiveEnabled) {
            myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).setAlpha(0.5f)
        } else {
            myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).setAlpha(1f)

        }

        myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness)
            .setOnTouchListener(BrightnessLongPressListener(this))
        myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness)
            .setOnSeekBarChangeListener(BrightnessListener(this))


        val notificationManager =       getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        // Only total silence (INTERRUPTION_FILTER_NONE) shows as on. The priority-only and
        // alarms-only filters get the off look.
        if (notificationManager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE) {
            myView.findViewById<ImageView>(R.id.btnDoNotDisturb).setBackgroundResource(R.drawable.bg_fab_rounded_selected)
            myView.findViewById<ImageView>(R.id.btnDoNotDisturb)
                .setImageResource(R.drawable.ic_icon_ionic_ios_moon)
        } else {
            myView.findViewById<ImageView>(R.id.btnDoNotDisturb).setBackgroundResource(R.drawable.bg_fab_rounded_dark)
            myView.findViewById<ImageView>(R.id.btnDoNotDisturb)
                .setImageResource(R.drawable.ic_icon_ionic_ios_moon_white)

        }
        myView.findViewById<ImageView>(R.id.btnDoNotDisturb).setOnClickListener(
            DialogActionClickListener(
                notificationManager,
                this,
                1
            )
        )
        // Check if the required permission is granted
        if (notificationManager.isNotificationPolicyAccessGranted) {
            val currentInterruptionFilter = notificationManager.currentInterruptionFilter
            if (currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE) {
                myView.findViewById<ImageView>(R.id.btnDoNotDisturb).setBackgroundResource(R.drawable.bg_fab_rounded_selected)
                myView.findViewById<ImageView>(R.id.btnDoNotDisturb)
                    .setImageResource(R.drawable.ic_icon_ionic_ios_moon)

            } else {
                myView.findViewById<ImageView>(R.id.btnDoNotDisturb).setBackgroundResource(R.drawable.bg_fab_rounded_dark)
                myView.findViewById<ImageView>(R.id.btnDoNotDisturb)
                    .setImageResource(R.drawable.ic_icon_ionic_ios_moon_white)
            }
        }

        // Getting auto rotate state
        val autoRotateEnabled =
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) != 0
        // Only the enabled state changes the icons; when rotation is locked, both views keep their
        // layout images.
        if (autoRotateEnabled) {
            myView.findViewById<ImageView>(R.id.btnAutoRotate)
                .setBackgroundResource(R.drawable.bg_fab_rounded_selected)
            myView.findViewById<ImageView>(R.id.btnAutoRotate)
                .setImageResource(R.drawable.ic_lock_r)
            myView.findViewById<ImageView>(R.id.btnAutoRotateCircle)
                .setImageResource(R.drawable.ic_rotation_arrow)


        }
        // Auto Rotate
        myView.findViewById<ImageView>(R.id.btnAutoRotate)
            .setOnClickListener(SidebarToggleListener(this, 0))

        myView.findViewById<ImageView>(R.id.btnBluetooth).setOnClickListener(
            SideBarClickListener(
                this,
                0
            )
        )

        // Added Apps
        myView.findViewById<RecyclerView>(R.id.rvBeldeLin).layoutManager= GridLayoutManager(this, 4)
        // The grid shows the list from loadBeldeLin in four columns.
        myView.findViewById<RecyclerView>(R.id.rvBeldeLin).adapter = BeldeLinGridAdapter(this, SettingsHolder.helper.loadBeldeLin(this)
        )

        // The flag is read and then cleared straight away, so only the very first start opens the
        // panel by itself. apply() writes in the background, but the in-memory value changes at
        // once.
        val isFirstTime = getSharedPreferences("isFirstTime", MODE_PRIVATE)
            .getBoolean("isFirstTime", true)
        val editor = getSharedPreferences("isFirstTime", MODE_PRIVATE).edit()
        editor.putBoolean("isFirstTime", false)
        editor.apply()
        if (isFirstTime) {
            expandSheet()
        }
        // The "ft" extra lets a caller force the panel open on any start. If it arrives on the
        // first start as well, expandSheet runs twice.
        if (intent.getBooleanExtra("ft", false)) {
            expandSheet()

        }


        // After a kill the system does not restart the service, so the overlay returns only when
        // something starts it again.
        return START_NOT_STICKY
    }

    /**
     * Called each time the panel opens: re-reads the system state the tiles show.
     */
    fun onPanelOpened() {
        refreshToggleStates()
    }

     /**
      * Repaints only the Bluetooth tile from a state the caller already knows. refreshToggleStates
      * calls it with the adapter state it has just read.
      */
     fun updateBluetoothIcon(enabled: Boolean) {
        if (enabled) {
            myView.findViewById<ImageView>(R.id.btnBluetooth).setImageResource(R.drawable.ic_baseline_bluetooth_24)
            myView.findViewById<ImageView>(R.id.btnBluetooth)
                .setBackgroundResource(R.drawable.bg_circle_selected)
        } else {
            myView.findViewById<ImageView>(R.id.btnBluetooth).setImageResource(R.drawable.ic_baseline_bluetooth_disabled_24)
            myView.findViewById<ImageView>(R.id.btnBluetooth)
                .setBackgroundResource(R.drawable.bg_circle_light)
        }
    }

    /**
     * Gives the view each event of a gesture in the coordinates of the window as it stood when the
     * gesture began. A strip on the right or bottom edge grows to full screen from that edge when its
     * panel starts to slide, which moves the window's origin under the finger: the drag would jump by
     * the growth and keep the jump in its release velocity. onLift runs before the view sees the lift.
     */
    private fun keepGestureOrigin(onLift: () -> Unit = {}): View.OnTouchListener {
        // Each call to keepGestureOrigin gets its own origin, so the root listener and the
        // bottom-sheet listener track gestures separately.
        var origin: PointF? = null
        return View.OnTouchListener { _, event ->
            val start = origin ?: PointF(event.rawX - event.x, event.rawY - event.y).also { origin = it }
            // Only the local coordinates are rewritten; rawX and rawY still give the true screen
            // position.
            event.setLocation(event.rawX - start.x, event.rawY - start.y)
            // Clearing the origin on up or cancel makes the next gesture capture the window
            // position it starts with. onLift runs before the view handles the lift because the
            // listener runs first and the event is passed on afterwards.
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                origin = null
                onLift()
            }
            // Returning false lets the view's own touch handling see every event, now in the
            // adjusted coordinates.
            false
        }
    }

    /**
     * Closes the panel for the stored position. The top and bottom sheets go to the collapsed
     * state, and the right and left layouts close their sliding pane. It does not resize the
     * window itself.
     */
    fun collapseSheet() {
      val pref = SettingsHolder.helper
        if (pref.getPosition(this) == 1) {
            TopSheetBehavior.from(myView.findViewById<LinearLayout>(R.id.topBarClSheet))
                .setState(TopSheetBehavior.STATE_COLLAPSED)
        } else if (pref.getPosition(this) == 2) {
            myView.findViewById<SlidingPaneLayout>(R.id.cl).closePane()
        } else if (pref.getPosition(this) == 3) {
            BottomSheetBehavior.from(myView.findViewById<LinearLayout>(R.id.topBarClSheet))
                .setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            myView.findViewById<SlidingPaneLayout>(R.id.cl).closePane()
        }
    }

    /**
     * Builds overlay window parameters in pixels. Before Android O the type is TYPE_PHONE; from O
     * on, apps must use TYPE_APPLICATION_OVERLAY. Both are not focusable, so keys and back go to
     * the app beneath. From O the flags also let the window extend past the screen, let touches
     * outside it reach other windows, and report those touches as ACTION_OUTSIDE. addView needs
     * the overlay permission.
     */
    fun createLayoutParams(width: Int, height: Int): WindowManager.LayoutParams {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_PHONE,
                 WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        } else {
                WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
            )
        }
    }



    /**
     * Opens the panel for the stored position. A 30 px side strip cannot show the pane, so the
     * right and left cases first grow the window to full screen, keeping the edge gravity, and
     * only then open the pane.
     */
    fun expandSheet() {
        val pref = SettingsHolder.helper
        if (pref.getPosition(this) == 1) {
            TopSheetBehavior.from(myView.findViewById<LinearLayout>(R.id.topBarClSheet))
                .setState(TopSheetBehavior.STATE_EXPANDED)
        } else if (pref.getPosition(this) == 2) {
            // Gravity RIGHT matches the strip's original placement, so the grown window stays
            // anchored to the same edge.
            windowManager.updateViewLayout(
                myView,
                createLayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            ).apply {
                    gravity = Gravity.RIGHT
                }
            )
            myView.findViewById<SlidingPaneLayout>(R.id.cl).openPane()
        } else if (pref.getPosition(this) == 3) {
            // A sheet not yet laid out only stores the state and tells no callback, so the window
            // would stay a strip: the state is set once the overlay is laid out.
            myView.post { BottomSheetBehavior.from(myView.findViewById<LinearLayout>(R.id.topBarClSheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED) }
        } else {
            windowManager.updateViewLayout(
                myView,
                createLayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.LEFT
                }
            )
            myView.findViewById<SlidingPaneLayout>(R.id.cl).openPane()
        }
    }

    /**
     * Returns the overlay from a dialog to the main tiles. It shows the main views, zooms the main
     * group in and the three dialog groups out, and hides the six timeout choices and the dialog
     * seek bars. It then re-reads volume and brightness and resets the background click listener
     * for the stored position.
     */
    fun showMainContent() {
        myView.findViewById<ConstraintLayout>(R.id.clScreenTmeOut).visibility = View.VISIBLE
        myView.findViewById<ImageView>(R.id.btnAutoRotate).visibility = View.VISIBLE
        myView.findViewById<ImageView>(R.id.btnDoNotDisturb).visibility = View.VISIBLE
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume).visibility = View.VISIBLE
        myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).visibility = View.VISIBLE
        myView.findViewById<RecyclerView>(R.id.rvBeldeLin).visibility = View.VISIBLE
        SettingsHolder.helper.animateZoomIn(myView.findViewById(R.id.clMainContent), this)
        myView.findViewById<ConstraintLayout>(R.id.clMainContent).visibility = View.VISIBLE
        SettingsHolder.helper.animateZoomOut(myView.findViewById(R.id.clScreenTmeOutDialog), this)
        SettingsHolder.helper.animateZoomOut(myView.findViewById(R.id.clVolumeDialog), this)
        SettingsHolder.helper.animateZoomOut(myView.findViewById(R.id.clBrightnessDialog), this)
        myView.findViewById<TextView>(R.id.btnScreenTimeOut1).visibility = View.GONE
        myView.findViewById<TextView>(R.id.btnScreenTimeOut2).visibility = View.GONE
        myView.findViewById<TextView>(R.id.btnScreenTimeOut3).visibility = View.GONE
        myView.findViewById<TextView>(R.id.btnScreenTimeOut4).visibility = View.GONE
        myView.findViewById<TextView>(R.id.btnScreenTimeOut5).visibility = View.GONE
        myView.findViewById<TextView>(R.id.btnScreenTimeOut6).visibility = View.GONE
        myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightnessDialog).visibility = View.GONE
        myView.findViewById<VerticalSeekBar>(R.id.seekBarSystem).visibility = View.GONE
        myView.findViewById<VerticalSeekBar>(R.id.seekbarRingtone).visibility = View.GONE
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolme).visibility = View.GONE
        myView.findViewById<ConstraintLayout>(R.id.clScreenTmeOutDialog).visibility = View.GONE
        myView.findViewById<ConstraintLayout>(R.id.clVolumeDialog).visibility = View.GONE
        myView.findViewById<ConstraintLayout>(R.id.clBrightnessDialog).visibility = View.GONE
        // Recorded after all the dialog views are hidden, so the flag matches what is on screen.
        isMainVisible = true

        // Volume seekbar
        val audioManager = applicationContext.getSystemService(AUDIO_SERVICE) as AudioManager
        // As in onStartCommand, the max is set before the progress so the level is not clamped to
        // an older max.
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume)
            .setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        myView.findViewById<VerticalSeekBar>(R.id.seekBarVolume)
            .setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Brightness seekbar
        val currentBrightness =
            Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)

        val adaptiveEnabled = Settings.System.getInt(
            contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
        ) == 1

        if (adaptiveEnabled) {
            myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).setAlpha(0.5f)
        } else {
            // In automatic mode the bar keeps its previous progress and is only dimmed. The stored
            // brightness is applied only in manual mode.
            myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).setProgress(
                currentBrightness
            )
            myView.findViewById<VerticalSeekBar>(R.id.seekBarBrightness).setAlpha(1f)
        }


        // Positions 2 and 4 share one background listener, position 3 gets its own, and any other
        // value, including the top position 1, falls to the last branch.
        if (SettingsHolder.helper.getPosition(this) == 2 || SettingsHolder.helper.getPosition(this) == 4) {
            myView.findViewById<ConstraintLayout>(R.id.clBackground)
                .setOnClickListener(
                    SidebarTimeoutListener(
                        this,
                        4
                    )
                )
        } else if (SettingsHolder.helper.getPosition(this) == 3) {
            myView.findViewById<ConstraintLayout>(R.id.clBackground)
                .setOnClickListener(SidebarToggleListener(this, 5))
        } else myView.findViewById<ConstraintLayout>(R.id.clBackground)
            .setOnClickListener(SideBarClickListener(this, 4))
    }

    /**
     * Maps choices 0 to 5 to 15 s, 30 s, 1 min, 2 min, 10 min and 30 min in milliseconds. Any
     * other choice writes -1 unchanged; choice 2, for example, writes 60000.
     */
    fun setScreenTimeout(choice: Int) {
        val screenTimeoutMillis: Int = when (choice) {
            0 -> 15000
            1 -> 30000
            2 -> 60000
            3 -> 120000
            4 -> 600000
            5 -> 1800000
            else -> -1
        }
        // Writing a Settings.System value needs the write-settings grant; without it putInt throws
        // SecurityException.
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, screenTimeoutMillis)
    }
}
