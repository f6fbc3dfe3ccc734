package clicklisteners

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bradator.secure.ioscontrolcenter.BeldeLinActivity
import com.bradator.secure.ioscontrolcenter.BackgroundActivity
import com.bradator.secure.ioscontrolcenter.ColorActivity
import com.bradator.secure.ioscontrolcenter.MainActivity
import com.bradator.secure.ioscontrolcenter.ManageAppsActivity
import com.bradator.secure.ioscontrolcenter.PositionActivity
import com.bradator.secure.ioscontrolcenter.ProActivity
import com.bradator.secure.ioscontrolcenter.SizeActivity
import com.bradator.secure.ioscontrolcenter.WelcomeActivity
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar
import android.content.Intent
import app.animation.SettingsHolder
import utils.AppUtils

/**
 * caseIndex picks the action, and target must be the type that case casts to, or the click throws
 * ClassCastException.
 */
class DialogClickListener(private val target: Any?, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                val adapter = target as ColorSwatchHolder
                // The clicked view's tag must hold its Int position; a null view or another tag
                // type throws.
                val position = view?.tag as Int

                // Positions at or beyond the list size are ignored.
                if (position < adapter.colors.size) {
                    val color = if (position < adapter.colors.size) adapter.colors[position] else adapter.defaultColor
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; the callback gets both the int and the original string.
                    adapter.callback?.onColorSelected(Color.parseColor(color), color)
                }
            }
            1 -> {
                val activity = target as BackgroundActivity
                val DEFAULT_VALUE = BackgroundActivity.NO_VALUE
                // Saving background 1 and unchecking options 2 to 4 keeps the choices exclusive
                // before the sidebar is stopped.
                SettingsHolder.helper.setBackground(activity, 1)
                activity.binding!!.radio1.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.binding!!.radio3.isChecked = false
                activity.stopSideBar()
            }
            2 -> {
                val activity = target as ColorActivity
                val DEFAULT_COLOR = ColorActivity.NO_VALUE
                activity.finish()
            }
            3 -> {
                val activity = target as ManageAppsActivity
                val DEFAULT_VALUE = ManageAppsActivity.defaultValue
                // Request code 112 identifies this result when it comes back from
                // BeldeLinActivity.
                activity.startActivityForResult(Intent(activity, BeldeLinActivity::class.java), 112)
            }
            4 -> {
                val activity = target as PositionActivity
                val DEFAULT_POSITION = PositionActivity.defaultValue
                SettingsHolder.helper.setPosition(activity, 2)
                activity.binding!!.radio0.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.binding!!.radio3.isChecked = false
                activity.toggleSideBarService()
            }
            5 -> {
                val activity = target as ProActivity
                val DEFAULT_PRO_CODE = ProActivity.DEFAULT_PRO_CODE
                // Any nonzero proCode just goes back; zero continues into the app and closes this
                // screen.
                if (activity.proCode != 0) activity.onBackPressed()
                else {
                    activity.startActivity(
                        if (AppUtils.isFirstRun) Intent(activity, WelcomeActivity::class.java)
                        else Intent(activity, MainActivity::class.java)
                    )
                    activity.finish()
                }
            }
            6 -> {
                val activity = target as SizeActivity
                val DEFAULT_SIZE = SizeActivity.defaultValue
                // Saving size 2 and unchecking the other two options keeps the choices exclusive
                // before the service is toggled.
                SettingsHolder.helper.setSize(activity, 2)
                activity.binding!!.radio0.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.toggleSideBarService()
            }
            7 -> {
                val activity = target as WelcomeActivity
                val DEFAULT_PAGE = WelcomeActivity.defaultValue
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            8 -> {
                val rateUsDialog = target as MainActivity.RateUsDialog
                val DEFAULT_PAGE = WelcomeActivity.defaultValue
                rateUsDialog.dismiss()
            }
            else -> {
                val layout = target as LinearLayout
                val DEFAULT_MODE = ServiceForSideBar.defaultMode
                // Any other caseIndex expects a LinearLayout with a BottomSheetBehavior;
                // BottomSheetBehavior.from throws if the layout has none.
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
