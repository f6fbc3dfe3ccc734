/*
 * Resizes the overlay window to follow a sliding pane on the left edge: when the pane is closed,
 * the window is a strip 30 wide at the left, and while it slides or is open, the window fills the
 * screen. The listener shares the pane state with the service through service.isPaneClosed, which
 * onPanelOpened and onPanelClosed write and onPanelSlide reads. rightBar is hidden on each slide
 * event and shown again 300 ms after a close.
 */
package app.sidebar

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.animation.SettingsHolder
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar

class LeftPanelListener(private val service: ServiceForSideBar) :
    SlidingPaneLayout.PanelSlideListener {
    /**
     * isPaneClosed is true while the window is narrow. The window must grow to full screen first, or the
     * sliding pane is clipped to the 30-wide strip.
     */
    override fun onPanelSlide(panel: View, slideOffset: Float) {
        service.myView.findViewById<LinearLayout>(R.id.rightBar).visibility = View.GONE
        if (service.isPaneClosed) {
            service.windowManager.updateViewLayout(
                service.myView,
                service.createLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            )
        }
    }

    override fun onPanelOpened(panel: View) {
        // isPaneClosed is false while the pane is shown, so onPanelSlide no longer resizes the window.
        service.isPaneClosed = false
        // Opening gives one 150 ms vibration when the setting allows it, using VibrationEffect
        // from API 26 on.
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
            service
                .createLayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        )
        // Once the window has grown, the pane in R.id.cl is told to open, so it lays out inside
        // the full-screen window.
        service.myView.findViewById<SlidingPaneLayout>(R.id.cl).openPane()
        Log.d("logkey", "onPanelOpened")
    }

    override fun onPanelClosed(panel: View) {
        // isPaneClosed is set before the window shrinks, so the next onPanelSlide grows the window
        // back to full screen.
        service.isPaneClosed = true
        service.windowManager.updateViewLayout(
            service.myView,
            service.createLayoutParams(30, WindowManager.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.LEFT
            })
        service.myView.findViewById<SlidingPaneLayout>(R.id.cl).closePane()
        Log.d("logkey", "onPanelClosed")
        // The Handler runs on the main looper, so the view change happens on the UI thread after
        // the 300 ms delay. A slide in that gap hides rightBar again on its next slide event.
        Handler(service.mainLooper).postDelayed({
            service.myView.findViewById<LinearLayout>(R.id.rightBar).visibility = View.VISIBLE
        }, 300)
    }
}
