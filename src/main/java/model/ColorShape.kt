package model

/** Shape of the swatches in ColorPickerDialog (the misspelt SQAURE is the name callers use). */
enum class ColorShape { CIRCLE, SQAURE }
