package app.network

/**
 * Binds one track id; invoke() fetches its audio features.
 */
class AudioFeatureLoader(
    private val repository: SpotifyRepository,
    private val trackId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getAudioFeature(trackId)
}
