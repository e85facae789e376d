package config

/**
 * Values the app takes from remote config. The remote config stand-in activates none, so these
 * defaults stand.
 */
object ReviewConfig {
    /** Whether "show more" first asks for an in-app review rather than opening the store page. */
    val inAppReviewEnabled = true

    /** The price A/B test variant, sent to billing as a profile attribute. */
    val priceAbTestVariant = "default"
}
