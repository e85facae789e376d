package app.paywall

/**
 * The billing placement whose products a paywall shows, from the screen it opens on (its
 * "location"): each location has its own "gps_" placement, and no location the default one.
 */
object PaywallIdMapper {
    fun map(location: String): String = "gps_" + location.ifEmpty { "default" }
}
