package config

/** The one in-app product of the pro screen: its store product id and the price shown for it. */
object ProConfig {
    const val inApp = "pro_version"
    const val price = "$1.99"
}
