package listener

/**
 * Receives the colour picked in ColorPickerDialog (also named ColorListener there): the parsed
 * colour and the hex string it came from.
 */
fun interface ColorCallback {
    fun onColorSelected(color: Int, colorHex: String)
}
