/*
 * Resizes the overlay window to follow a sliding pane on the right edge: a closed pane leaves a
 * strip 30 wide anchored to the right, while sliding or an open pane makes the window fill the
 * screen. service.isPaneClosed is set on each close and cleared on each open, and onPanelSlide
 * grows the window only while it is set. rightBar is hidden as soon as sliding starts and comes
 * back 300 ms after a close.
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

class RightPanelListener(private val service: ServiceForSideBar) :
    SlidingPaneLayout.PanelSlideListener {
    /**
     * isPaneClosed is true while the window is narrow. The window grows to full screen before sliding, so
     * the pane is not clipped.
     */
    override fun onPanelSlide(panel: View, slideOffset: Float) {
        service.myView.findViewById<LinearLayout>(R.id.rightBar).visibility = View.GONE
        if (service.isPaneClosed) {
            service.windowManager.updateViewLayout(
                service.myView,
                service.createLayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    override fun onPanelOpened(panel: View) {
        // Clearing isPaneClosed stops onPanelSlide from resizing the window again while the pane is
        // open.
        service.isPaneClosed = false
        // When vibration is enabled, opening gives one 150 ms pulse, with VibrationEffect from API
        // 26 and vibrate(long) before it.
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
                .createLayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
        )
        // Only the open path tells R.id.cl to change its pane; onPanelClosed here shrinks the
        // window without calling closePane.
        service.myView.findViewById<SlidingPaneLayout>(R.id.cl).openPane()
        Log.d("logkey", "onPanelOpened")
    }

    override fun onPanelClosed(panel: View) {
        // Setting the flag before shrinking makes the next onPanelSlide grow the window again
        // before the pane moves.
        service.isPaneClosed = true
        service.windowManager.updateViewLayout(
            service.myView,
            service.createLayoutParams(30, WindowManager.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.RIGHT
            })
        Log.d("logkey", "onPanelClosed")
        // Posted to the main looper, so rightBar becomes visible on the UI thread 300 ms after the
        // window has shrunk to the strip.
        Handler(service.mainLooper).postDelayed({
            service.myView.findViewById<LinearLayout>(R.id.rightBar).visibility = View.VISIBLE
        }, 300)
    }
}
