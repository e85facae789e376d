package app.network

import app.ui.TimeRange
import com.ixlador.app.network.SpotifyApi
import kotlinx.coroutines.flow.Flow

class SpotifyRepository(
    val spotifyApi: SpotifyApi,
    val apiConnector: ApiConnector
) {
    fun getTopArtists(
        timeRange: String = TimeRange.FOUR_WEEKS.value,
    ): Flow<Resource<Any>> {
        return apiConnector.callService {
            // Only the first page is requested: up to 50 items from offset 0, defaulting to four
            // weeks.
            GetTopArtists(
                this,
                timeRange = timeRange,
                limit = 50,
                offset = 0
            ).invoke()
        }
    }

    fun getTopTracks(
        timeRange: String = TimeRange.FOUR_WEEKS.value,
    ): Flow<Resource<Any>> {
        return apiConnector.callService {
            // Same single-page paging as top artists.
            GetTopTracks(
                this, timeRange = timeRange,
                limit = 50, offset = 0
            ).invoke()
        }
    }
}
