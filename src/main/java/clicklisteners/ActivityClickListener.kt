/*
 * Routes a click to one of seven actions chosen by caseId: changing a colour adapter's selection,
 * dismissing the rate-us dialog, saving a sidebar position, opening a loading dialog, leaving the
 * splash screen, building the rate dialog from the welcome screen, or sending a media
 * previous-track key. One class serves many screens, so each instance is fixed at construction
 * with its case number and the object that case acts on. Case 5 attaches DialogClickListener and
 * several dialog listener classes to the buttons it finds, so clicks there carry on into those
 * classes.
 */
package clicklisteners

import android.content.Intent
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.SettingsHolder
import app.controlcenter.ColorDialogClickListener
import app.controlcenter.RateDialogHostListener
import app.controlcenter.RateDialogListener1
import app.controlcenter.RateDialogListener2
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.bradator.secure.ioscontrolcenter.MainActivity
import com.bradator.secure.ioscontrolcenter.PositionActivity
import com.bradator.secure.ioscontrolcenter.ProActivity
import com.bradator.secure.ioscontrolcenter.SplashScreenActivity
import com.bradator.secure.ioscontrolcenter.WelcomeActivity
import utils.AppUtils

/**
 * caseId picks the action, and target must be the type that case casts to, or the click throws
 * ClassCastException.
 */
class ActivityClickListener(private val target: Any?, private val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val adapter = target as ColorAdapter
                // The view's tag must hold the adapter position as an Int; a null view or a tag of
                // another type makes this cast throw.
                val position = view?.tag as Int
                val color = adapter.colors[position]
                // The old index is looked up before selectedColor changes, because afterwards
                // indexOf would find the new colour. For example, moving the selection from index
                // 2 to 5 refreshes rows 2 and 5, so both redraw.
                val oldSelectedIndex = adapter.colors.indexOf(adapter.selectedColor)
                adapter.selectedColor = color
                adapter.notifyItemChanged(oldSelectedIndex)
                adapter.notifyItemChanged(position)
            }
            1 -> {
                val rateUsDialog = target as MainActivity.RateUsDialog
                rateUsDialog.dismiss()
            }
            2 -> {
                val activity = target as PositionActivity
                // Stores position 1 and clears radio1 to radio3 before restarting the sidebar
                // service, so the service restarts only after the new value is saved.
                SettingsHolder.helper.setPosition(activity, 1)
                activity.binding!!.radio1.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.binding!!.radio3.isChecked = false
                activity.restartSideBarService()
            }
            3 -> {
                val activity = target as ProActivity
                activity.showLoadingDialog()
            }
            4 -> {
                val activity = target as SplashScreenActivity
                // isPro is checked before isFirstRun. When both flags are set the user goes to
                // ProActivity with intent_pro_code 0, a first run goes to WelcomeActivity, and any
                // other case goes to MainActivity.
                activity.startActivity(
                    if (AppUtils.isPro) Intent(
                        activity,
                        ProActivity::class.java
                    ).putExtra("intent_pro_code", 0)
                    else if (AppUtils.isFirstRun) Intent(activity, WelcomeActivity::class.java)
                    else Intent(activity, MainActivity::class.java)
                )
                // Finishing the splash screen takes it off the back stack, so Back does not return
                // to it.
                activity.finish()
            }
            5 -> {
                val activity = target as WelcomeActivity
                MainActivity.RateUsDialog(activity).run {
                    show()
                    // The window is read after show() and set to full width and content height.
                    // The !! throws if the dialog has no window.
                    val dialogWindow = window!!
                    dialogWindow.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    dialogWindow.setBackgroundDrawableResource(R.color.color_nothing)
                    val btnClose = findViewById<ImageView>(R.id.btnClose)
                    // Close reuses DialogClickListener case 8, which casts its target to
                    // RateUsDialog and dismisses it.
                    btnClose.setOnClickListener(DialogClickListener(this, 8))
                    val btnRateA = findViewById<ImageView>(R.id.btnRateA)
                    // Each rating view gets one of the dialog listener classes, built with this
                    // dialog, the welcome activity and a case number of 0 or 1.
                    btnRateA.setOnClickListener(RateDialogListener1(this, activity, 0))
                    val btnRateB = findViewById<ImageView>(R.id.btnRateB)
                    btnRateB.setOnClickListener(RateDialogListener2(this, activity, 0))
                    val btnRateC = findViewById<ImageView>(R.id.btnRateC)
                    btnRateC.setOnClickListener(RateDialogHostListener(this, activity, 1))
                    val btnRateD = findViewById<ImageView>(R.id.btnRateD)
                    btnRateD.setOnClickListener(ColorDialogClickListener(this, activity, 1))
                    val btnRateE = findViewById<ImageView>(R.id.btnRateE)
                    btnRateE.setOnClickListener(RateDialogListener1(this, activity, 1))
                    val btnRateUs = findViewById<ConstraintLayout>(R.id.btnRateUs)
                    btnRateUs.setOnClickListener(RateDialogListener2(this, activity, 1))
                }
            }
            else -> {
                // Any caseId outside 0 to 5 ends up here and needs an AudioManager as the target.
                val audioManager = target as AudioManager
                audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
            }
        }
    }
}
