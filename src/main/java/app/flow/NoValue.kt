package app.flow

/** Marker for "no value yet", distinct from null, which is a valid flow value. */
object NoValue {
    @JvmField val marker = Any()
}
