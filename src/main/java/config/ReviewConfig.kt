package config

/**
 * Whether the store-rating step asks for the in-app review sheet (true) or opens the store page.
 * A remote-config flag in the app's design; the remote config has no value for it, so the default
 * holds.
 */
object ReviewConfig {
    val inAppReviewEnabled: Boolean = true
}
