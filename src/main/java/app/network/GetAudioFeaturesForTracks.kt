package app.network

class GetAudioFeaturesForTracks(
    private val repository: SpotifyRepository,
    private val ids: String
) {
    /**
     * ids goes through unchanged as one string; callers must join track ids beforehand.
     */
    suspend operator fun invoke() = repository.spotifyApi.getAudioFeaturesForTopTracks(ids)
}
