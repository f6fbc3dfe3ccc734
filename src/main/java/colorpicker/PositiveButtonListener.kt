package colorpicker

import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import clicklisteners.ColorAdapter
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R

/** OK of the colour picker: reports the selected swatch, if there is one, to the dialog's listener. */
class PositiveButtonListener(private val adapter: ColorAdapter, private val dialog: ColorPickerDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        val color = adapter.selectedColor
        if (!color.isNullOrBlank()) dialog.colorListener?.onColorSelected(Color.parseColor(color), color)
    }
}

/** Gives the shown picker's OK and Cancel buttons the picker's button colour. */
fun setButtonTextColor(alertDialog: AlertDialog) {
    val color = ContextCompat.getColor(alertDialog.context, R.color.picker_button_text)
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
}
