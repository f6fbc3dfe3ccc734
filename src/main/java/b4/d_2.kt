package b4

/** Marker for "no value yet", distinct from null, which is a valid flow value. */
object d_2 {
    @JvmField val r = Any()
}
