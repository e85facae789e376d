/*
 * Fetches recently played items, asking for a fixed count of 50 on every invoke, and callers
 * cannot change it.
 */
package app.network

import com.ixlador.app.pages.home.api.response.RecentlyPlayedResponse
import retrofit2.Response

class GetRecentlyPlayed(
    private val repository: SpotifyRepository
) : suspend () -> Response<RecentlyPlayedResponse> {
    override suspend fun invoke() = repository.spotifyApi.getRecentlyPlayed(50)
}
