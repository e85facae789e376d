package config

/**
 * Values the app takes from remote config. The remote config stand-in activates none, so these
 * defaults stand.
 */
object ReviewConfig {
    /** Whether the store-rating step asks for the in-app review sheet (true) or opens the store page. */
    val inAppReviewEnabled = true

    /** The price A/B test variant, sent to billing as a profile attribute. */
    val priceAbTestVariant = "default"
}
