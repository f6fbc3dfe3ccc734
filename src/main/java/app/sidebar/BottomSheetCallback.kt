/*
 * Keeps the overlay window and its two views in step with a bottom sheet: while collapsed, the
 * window is a strip at the bottom showing cl_opener, and once the sheet is dragged up or expanded,
 * the window fills the screen and shows clMain. onSlide and onStateChanged share
 * service.isSheetCollapsed, which each collapse sets and the next upward drag clears. Expansion
 * also vibrates when the setting allows it, calls service.onPanelOpened and locks dragging until
 * the next collapse turns it back on.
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
import androidx.core.view.ViewCompat
import app.animation.SettingsHolder
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar

class BottomSheetCallback(
    private val service: ServiceForSideBar,
    private val bottomSheet: LinearLayout
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {

        Log.d("logkey", "slideOffsetBottom: $slideOffset")

        // An offset from zero up means the sheet is between collapsed and expanded. This branch
        // resizes the window to full screen and swaps clMain in for cl_opener on every such slide
        // event, not only on the first one.
        if (slideOffset >= 0f) {
            // isSheetCollapsed is true only after a collapse, so this resets bottomSheet once per drag,
            // not on every slide event. The reset itself reports a collapse, which arms isSheetCollapsed
            // again, so it is cleared after it.
            if (service.isSheetCollapsed) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
                service.isSheetCollapsed = false
                // The window grows upwards to the screen's height: moving the sheet down by that
                // growth keeps it in its place on the screen, so a drag that goes on lifts it from there.
                ViewCompat.offsetTopAndBottom(bottomSheet, service.resources.displayMetrics.heightPixels - bottomSheet.height)
            }
            service.windowManager.updateViewLayout(
                service.myView,
                service.createLayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.BOTTOM
                })
            service.myView.findViewById<ConstraintLayout>(R.id.clMain).visibility = View.VISIBLE
            service.myView.findViewById<ConstraintLayout>(R.id.cl_opener).visibility = View.GONE
        } else {
            // A negative offset forces bottomSheet open instead of following the drag.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        // Only collapsed and expanded are handled here; dragging, settling and other states leave
        // the window as onSlide last set it.
        when (newState) {
            // A collapse shrinks the window to a full-width strip 46 high at the bottom and swaps
            // cl_opener in for clMain. It also arms isSheetCollapsed for the next drag in onSlide
            // and lets the user drag the sheet again.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                service.myView.findViewById<ConstraintLayout>(R.id.cl_opener).visibility =
                    View.VISIBLE
                service.windowManager.updateViewLayout(
                    service.myView,
                    service.createLayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, 46
                    ).apply {
                        gravity = Gravity.BOTTOM
                    })
                service.myView.findViewById<ConstraintLayout>(R.id.clMain).visibility = View.GONE
                service.isSheetCollapsed = true
                BottomSheetBehavior.from(bottomSheet).isDraggable = true
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                // Vibration runs only when the setting is on: one 150 ms pulse, through
                // VibrationEffect from API 26 and the older vibrate(long) below it.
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
                // service.onPanelOpened is called before the window grows; then the window fills
                // the screen and clMain replaces cl_opener, as during a drag.
                service.onPanelOpened()
                service.windowManager.updateViewLayout(
                    service.myView,
                    service.createLayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.BOTTOM
                    })
                service.myView.findViewById<ConstraintLayout>(R.id.clMain).visibility = View.VISIBLE
                service.myView.findViewById<ConstraintLayout>(R.id.cl_opener).visibility =
                    View.GONE
                // Dragging stays off while the sheet is expanded; the collapse branch above turns
                // it back on.
                BottomSheetBehavior.from(bottomSheet).isDraggable = false
            }

        }
    }
}
