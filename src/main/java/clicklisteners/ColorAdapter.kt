/*
 * Each bind builds a new GradientDrawable for the swatch: a rectangle when shape is SQAURE and an
 * oval for any other shape, filled with the parsed colour string. The tick shows only when the
 * string equals selectedColor exactly, so "#ff0000" and "#FF0000" count as different colours.
 * shape and selectedColor are plain fields, so a change shows only on rows bound after it.
 */
package clicklisteners

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import model.ColorShape

/**
 * Swatch grid of ColorPickerDialog. Each swatch carries its position in its tag; a tap
 * (ActivityClickListener case 0) moves selectedColor, and the selected swatch shows a tick.
 */
class ColorAdapter(val colors: List<String>) : RecyclerView.Adapter<ColorAdapter.SwatchHolder>() {
    var selectedColor: String? = null
    var shape: ColorShape = ColorShape.CIRCLE
    var showSelection: Boolean = true

    class SwatchHolder(view: View) : RecyclerView.ViewHolder(view) {
        val swatch: View = view.findViewById(R.id.colorSwatch)
        val check: View = view.findViewById(R.id.colorSwatchCheck)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwatchHolder =
        SwatchHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_color_swatch, parent, false))

    override fun onBindViewHolder(holder: SwatchHolder, position: Int) {
        val color = colors[position]
        val drawable = GradientDrawable()
        drawable.shape = if (shape == ColorShape.SQAURE) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // hex value without its leading '#'.
        drawable.setColor(Color.parseColor(color))
        holder.swatch.background = drawable
        holder.check.visibility = if (color == selectedColor) View.VISIBLE else View.GONE
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(ActivityClickListener(this, 0))
    }

    override fun getItemCount(): Int = colors.size
}
