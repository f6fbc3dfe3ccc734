package clicklisteners

import listener.ColorCallback

/** Recent-colour swatches: a tap (DialogClickListener case 0) reports the colour at the tapped position. */
class ColorSwatchHolder(val colors: List<String>, val defaultColor: String, val callback: ColorCallback?)
