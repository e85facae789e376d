/*
 * Fetches one page of top tracks, and because timeRange, limit and offset are fixed per instance,
 * another page needs a new instance.
 */
package app.network

import com.ixlador.app.pages.top.api.response.TopTracksResponse
import retrofit2.Response

class GetTopTracks(
    private val repository: SpotifyRepository,
    private val timeRange: String,
    private val limit: Int,
    private val offset: Int
) : suspend () -> Response<TopTracksResponse> {
    override suspend fun invoke() = repository.spotifyApi.getTopTracks(timeRange, limit, offset)
}
