/*
 * Holds the API client, which the job classes reach through it, and the connector, and offers
 * top-artist and top-track queries as flows of Resource states.
 */
package app.network

import app.ui.TimeRange
import com.ixlador.app.network.SpotifyApi
import com.ixlador.app.pages.home.api.response.TopArtistsResponse
import com.ixlador.app.pages.top.api.response.TopTracksResponse
import kotlinx.coroutines.flow.Flow

class SpotifyRepository(
    val spotifyApi: SpotifyApi,
    val apiConnector: ApiConnector
) {
    /**
     * Nothing is fetched until the returned flow is collected; timeRange and num go straight
     * through as the time range and limit.
     */
    fun getTopArtists(
        timeRange: String = TimeRange.FOUR_WEEKS.value,
        num: Int = 50,
    ): Flow<Resource<TopArtistsResponse>> {
        return apiConnector.callService {
            // Only the first page is requested: up to num (50 by default) items from offset 0,
            // defaulting to four weeks.
            GetTopArtists(
                this,
                timeRange = timeRange,
                limit = num,
                offset = 0
            ).invoke()
        }
    }

    fun getTopTracks(
        timeRange: String = TimeRange.FOUR_WEEKS.value,
        num: Int = 50,
    ): Flow<Resource<TopTracksResponse>> {
        return apiConnector.callService {
            // As with getTopArtists, the offset is fixed at 0, so items past num cannot be fetched
            // through this method.
            GetTopTracks(
                this, timeRange = timeRange,
                limit = num, offset = 0
            ).invoke()
        }
    }
}
