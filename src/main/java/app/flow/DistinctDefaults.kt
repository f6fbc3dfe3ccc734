package app.flow

/** Defaults of distinctUntilChanged: the key is the value itself, keys compare with equals. */
internal object DistinctDefaults {
    @JvmField val defaultKeySelector: (Any?) -> Any? = { it }
    @JvmField val defaultAreEquivalent: (Any?, Any?) -> Boolean = { old, new -> old == new }
}
