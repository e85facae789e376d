/*
 * Binds a track id to a no-argument suspend function, so each invocation requests that track's
 * audio analysis and returns Retrofit's Response.
 */
package app.network

import com.ixlador.app.pages.info.songinfo.api.response.AudioAnalysisResponse
import retrofit2.Response

class AudioAnalysisLoader(
    private val repository: SpotifyRepository,
    private val trackId: String
) : suspend () -> Response<AudioAnalysisResponse> {
    override suspend fun invoke() = repository.spotifyApi.getAudioAnalysis(trackId)
}
