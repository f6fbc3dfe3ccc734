package app.flow

/** Defaults of distinctUntilChanged: the key is the value itself, keys compare with equals. */
internal object e_2 {
    @JvmField val a_4: (Any?) -> Any? = { it }
    @JvmField val b_4: (Any?, Any?) -> Boolean = { old, new -> old == new }
}
