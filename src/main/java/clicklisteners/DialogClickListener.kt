/*
 * Handles clicks for nine numbered actions plus a default, chosen by caseId. They pass a palette
 * colour to a callback, save background, position or size settings, close or leave activities,
 * open BeldeLinActivity for a result, dismiss the rate-us dialog, or collapse a bottom sheet. Each
 * instance is built with the object its case acts on; ActivityClickListener creates one with case
 * 8 for the rate dialog's close button. The settings cases store a value through
 * SettingsHolder.helper, clear the other radio buttons, and then reload or restart the sidebar.
 */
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
import android.content.Intent
import app.animation.SettingsHolder
import utils.AppUtils

/**
 * caseId picks the action, and target must be the type that case casts to, or the click throws
 * ClassCastException.
 */
class DialogClickListener(private val target: Any?, private val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val adapter = target as ColorSwatchHolder
                // The tag holds the swatch's index. An index at or past colors.size is ignored, so
                // no callback fires.
                val position = view?.tag as Int

                if (position < adapter.colors.size) {
                    val color = if (position < adapter.colors.size) adapter.colors[position] else adapter.defaultColor
                    // Color.parseColor turns the hex string into an int and throws
                    // IllegalArgumentException for a string it cannot read. Both the int and the
                    // string go to the callback, and a null callback drops the click.
                    adapter.callback?.onColorSelected(Color.parseColor(color), color)
                }
            }
            1 -> {
                val activity = target as BackgroundActivity
                // Saving background 1 and unchecking options 2 to 4 keeps the choices exclusive
                // before the sidebar is reloaded.
                SettingsHolder.helper.setBackground(activity, 1)
                activity.binding!!.radio1.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.binding!!.radio3.isChecked = false
                activity.reloadSideBar()
            }
            2 -> {
                val activity = target as ColorActivity
                activity.finish()
            }
            3 -> {
                val activity = target as ManageAppsActivity
                // Request code 112 identifies this result when it comes back from
                // BeldeLinActivity.
                activity.startActivityForResult(Intent(activity, BeldeLinActivity::class.java), 112)
            }
            4 -> {
                val activity = target as PositionActivity
                // Stores position 2 and clears radio0, radio2 and radio3 before restarting the
                // sidebar service, leaving radio1 untouched.
                SettingsHolder.helper.setPosition(activity, 2)
                activity.binding!!.radio0.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.binding!!.radio3.isChecked = false
                activity.restartSideBarService()
            }
            5 -> {
                val activity = target as ProActivity
                // Any nonzero proCode just performs Back. With proCode 0 the activity opens
                // WelcomeActivity when AppUtils.isFirstRun is set, otherwise MainActivity, and
                // then finishes so Back will not return here.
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
                // Stores size 2 and clears only radio0 and radio2 before the service restarts.
                SettingsHolder.helper.setSize(activity, 2)
                activity.binding!!.radio0.isChecked = false
                activity.binding!!.radio2.isChecked = false
                activity.restartSideBarService()
            }
            7 -> {
                val activity = target as WelcomeActivity
                // Finishing after MainActivity starts keeps the welcome screen off the back stack.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            8 -> {
                val rateUsDialog = target as MainActivity.RateUsDialog
                rateUsDialog.dismiss()
            }
            else -> {
                val layout = target as LinearLayout
                // Any other caseId expects a LinearLayout with a BottomSheetBehavior;
                // BottomSheetBehavior.from throws if the layout has none.
                BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
