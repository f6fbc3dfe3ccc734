/*
 * Drives the overlay window from a top sheet: collapsed, the window is a full-width strip 80 high
 * at the top with cl_opener shown, and once dragged or expanded, it fills the screen. onSlide and
 * onStateChanged share service.isSheetCollapsed: each collapse sets it, and the first non-negative
 * slide afterwards clears it and grows the window, so the resize runs once per drag. A collapse
 * makes the sheet hideable and draggable with a peek height of 66; an expansion vibrates when
 * enabled, calls service.onPanelOpened and turns both off.
 */
package app.sidebar

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.SettingsHolder
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.bradator.secure.ioscontrolcenter.classes.TopSheetBehavior
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar

class TopSheetCallback(
    private val service: ServiceForSideBar,
    private val llTopSheet: LinearLayout
) : TopSheetBehavior.Callback() {
    override fun onSlide(view: View, slideOffset: Float) {

        Log.d("logkey", "slideOffset: $slideOffset")

        // Once isSheetCollapsed is cleared, later slide events of the same drag do nothing here,
        // and clMain is never toggled by this callback.
        if (slideOffset >= 0f) {
            // isSheetCollapsed is true only after state 4, so the reset and full-screen resize run once
            // per drag.
            if (service.isSheetCollapsed) {
                service.isSheetCollapsed = false
                TopSheetBehavior.from(llTopSheet).setState(TopSheetBehavior.STATE_COLLAPSED)
                service.windowManager.updateViewLayout(
                    service.myView,
                    service.createLayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.TOP
                    })
            }
        } else {
            // A negative offset makes the sheet expand and sets the peek height to 66, the same
            // value the collapse branch uses.
            TopSheetBehavior.from(llTopSheet).setState(TopSheetBehavior.STATE_EXPANDED)
            TopSheetBehavior.from(llTopSheet).setPeekHeight(66)
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        when (newState) {
            // setState(STATE_COLLAPSED) is called again from inside the collapse report. After it,
            // isSheetCollapsed arms the next drag, and the sheet becomes hideable and draggable
            // again.
            TopSheetBehavior.STATE_COLLAPSED -> {
                service.myView.findViewById<ConstraintLayout>(R.id.cl_opener).visibility =
                    View.VISIBLE
                service.windowManager.updateViewLayout(
                    service.myView,
                    service.createLayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        80
                    ).apply {
                        gravity = Gravity.TOP
                    })
                TopSheetBehavior.from(llTopSheet).setState(TopSheetBehavior.STATE_COLLAPSED)
                service.isSheetCollapsed = true
                TopSheetBehavior.from(llTopSheet).isHideable = true
                TopSheetBehavior.from(llTopSheet).isDraggable = true
                TopSheetBehavior.from(llTopSheet).setPeekHeight(66)
            }

            // One 150 ms vibration when the setting is on, through VibrationEffect from API 26 and
            // vibrate(long) before it.
            TopSheetBehavior.STATE_EXPANDED -> {
                if (SettingsHolder.helper.isVibrationEnabled(service)) {
                    val vibrator = service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                150,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator.vibrate(150)
                    }
                }
                service.onPanelOpened()
                service.windowManager.updateViewLayout(
                    service.myView,
                    service.createLayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.TOP
                    })
                service.myView.findViewById<ConstraintLayout>(R.id.cl_opener).visibility =
                    View.GONE
                // Hideable and draggable stay off while the sheet is expanded, until the collapse
                // branch restores them.
                TopSheetBehavior.from(llTopSheet).isHideable = false
                TopSheetBehavior.from(llTopSheet).isDraggable = false
            }
        }
    }
}
