/*
 * Fetches top genres for the stored time range, which is forwarded unchanged to the API on each
 * invoke.
 */
package app.network

import com.ixlador.app.pages.top.api.response.TopGenresResponse
import retrofit2.Response

class GetTopGenres(
    private val repository: SpotifyRepository,
    private val timeRange: String
) : suspend () -> Response<TopGenresResponse> {
    override suspend fun invoke() = repository.spotifyApi.getTopGenres(timeRange)
}
