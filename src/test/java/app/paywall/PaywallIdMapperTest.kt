/*
 * Checks that PaywallIdMapper maps stats_lifetime to gps_stats_lifetime and maps an empty location
 * to gps_default.
 */
package app.paywall

import org.junit.Assert.assertEquals
import org.junit.Test

class PaywallIdMapperTest {
    @Test
    fun aLocationGetsItsOwnPlacementAndNoLocationTheDefault() {
        assertEquals("gps_stats_lifetime", PaywallIdMapper.map("stats_lifetime"))
        assertEquals("gps_default", PaywallIdMapper.map(""))
    }
}
