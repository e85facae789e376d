package app.network

/**
 * Binds one track id; invoke() fetches its audio analysis.
 */
class AudioAnalysisLoader(
    private val repository: SpotifyRepository,
    private val trackId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getAudioAnalysis(trackId)
}
