package model

/** Brightness code of the palette entries the picker shows; value is the key in material-colors.json. */
enum class ColorBrightness(val value: String) { _300("300") }
