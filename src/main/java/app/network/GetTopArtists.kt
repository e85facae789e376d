/*
 * Fetches top artists for a time range and page window fixed at construction, and each invoke
 * forwards timeRange, limit and offset unchanged.
 */
package app.network

import com.ixlador.app.pages.home.api.response.TopArtistsResponse
import retrofit2.Response

class GetTopArtists(
    private val repository: SpotifyRepository,
    private val timeRange: String,
    private val limit: Int,
    private val offset: Int
) : suspend () -> Response<TopArtistsResponse> {
    override suspend fun invoke() = repository.spotifyApi.getTopArtists(timeRange, limit, offset)
}
