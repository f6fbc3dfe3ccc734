/*
 * Shows a material colour picker inside an AlertDialog. The Builder holds defaults read from
 * string resources, and show() builds a ColorPickerDialog to carry those values. It then inflates
 * the picker layout, fills a flexbox RecyclerView with the colours for one brightness level, and
 * wires up the positive button. The palette is parsed from a JSON asset into the shared
 * ColorPalette.mColorMap cache on first use, so later dialogs skip the parse. Builder fields must
 * be set before show(), which reads each of them once.
 */
package colorpicker

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import clicklisteners.ColorAdapter
import colors.ColorPalette
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.google.android.flexbox.FlexboxLayoutManager
import listener.ColorCallback
import listener.ColorCallback as ColorListener
import model.ColorBrightness
import model.ColorShape
import org.json.JSONObject

class ColorPickerDialog(
    val context: Context, title: String,
    val positiveButton: String, negativeButton: String,
    val colorListener: ColorCallback?, val selectedColor: String?,
    brightness: ColorBrightness, var shape: ColorShape
) {

    class Builder(val context: Context) {
        var title: String = context.getString(R.string.material_dialog_title)
        var positiveButton: String =
            context.getString(R.string.material_dialog_positive_button)
        var negativeButton: String =
            context.getString(R.string.material_dialog_negative_button)
        var colorListener: ColorListener? = null
        var selectedColor: String? = null
        /**
         * brightness.value is the key that picks the colour list from the palette map.
         */
        var brightness: ColorBrightness = ColorBrightness._300
        var shape: ColorShape = ColorShape.CIRCLE

        fun show() {
            val dialog = ColorPickerDialog(
                context, title, positiveButton, negativeButton,
                colorListener, selectedColor, brightness, shape
            )

            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            // With a null listener, the negative button only dismisses the dialog.
            builder.setNegativeButton(negativeButton, null)

            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.dialog_material_color_picker, null)

            builder.setView(view)

            // The bundled palette is parsed once and grouped by brightness code
            if (ColorPalette.mColorMap == null) {
                val json = context.assets.open("material-colors.json").bufferedReader().use { it.readText() }
                val colorMain = JSONObject(json)
                val colorMap = HashMap<String, MutableList<String>>()
                // The asset is keyed by colour name and then by brightness code, and this loop
                // inverts it into brightness code → list of hex strings. For example,
                // {"red":{"500":h1},"blue":{"500":h2}} gives "500" → [h1, h2], in the order
                // JSONObject yields the keys.
                for (colorName in colorMain.keys()) {
                    val jsonObject = colorMain.getJSONObject(colorName)
                    for (colorCode in jsonObject.keys()) {
                        val colorHex = jsonObject.getString(colorCode)
                        colorMap.getOrPut(colorCode) { ArrayList() }.add(colorHex)
                    }
                }
                ColorPalette.mColorMap = colorMap
            }
            // A brightness code missing from the asset gives an empty list, and so an empty grid.
            val colorList = ColorPalette.mColorMap!![brightness.value] ?: emptyList()
            val adapter = ColorAdapter(colorList)
            adapter.shape = dialog.shape
            adapter.showSelection = false
            // A null or blank selectedColor leaves the adapter's own selectedColor unchanged.
            if (!dialog.selectedColor.isNullOrBlank()) {
                adapter.selectedColor = dialog.selectedColor
            }

            val recyclerView = view.findViewById<RecyclerView>(R.id.materialColorRV)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = FlexboxLayoutManager(dialog.context)
            recyclerView.adapter = adapter

            // The positive button's listener receives the adapter and the dialog values.
            builder.setPositiveButton(
                dialog.positiveButton,
                PositiveButtonListener(adapter, dialog)
            )
            val alertDialog = builder.create()
            alertDialog.show()
            // setButtonTextColor is called after show(), because an AlertDialog creates its
            // buttons only when it is shown.
            setButtonTextColor(alertDialog)
        }
    }

}
