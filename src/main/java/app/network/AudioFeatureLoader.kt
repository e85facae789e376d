/*
 * Binds a track id to a no-argument suspend function that returns Retrofit's Response for that
 * track's audio-feature request.
 */
package app.network

import com.ixlador.app.pages.stats.api.AudioFeature
import retrofit2.Response

class AudioFeatureLoader(
    private val repository: SpotifyRepository,
    private val trackId: String
) : suspend () -> Response<AudioFeature> {
    override suspend fun invoke() = repository.spotifyApi.getAudioFeature(trackId)
}
