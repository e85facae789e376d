/*
 * Fetches a single track by the id stored at construction and returns the raw Retrofit response.
 */
package app.network

import com.ixlador.app.pages.home.api.response.Track
import retrofit2.Response

class GetTrack(
    private val repository: SpotifyRepository,
    private val trackId: String
) : suspend () -> Response<Track> {
    override suspend fun invoke() = repository.spotifyApi.getTrack(trackId)
}
