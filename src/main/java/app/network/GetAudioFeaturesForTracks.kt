/*
 * Packages an audio-features call as a suspend function that sends the stored ids string to the
 * API.
 */
package app.network

import com.ixlador.app.pages.stats.api.AudioFeaturesResponse
import retrofit2.Response

class GetAudioFeaturesForTracks(
    private val repository: SpotifyRepository,
    private val ids: String
) : suspend () -> Response<AudioFeaturesResponse> {
    override suspend fun invoke() = repository.spotifyApi.getAudioFeaturesForTopTracks(ids)
}
