package colors

/** Palette read from material-colors.json, grouped by brightness code; filled once by ColorPickerDialog. */
object ColorPalette {
    @JvmField
    var mColorMap: HashMap<String, MutableList<String>>? = null
}
