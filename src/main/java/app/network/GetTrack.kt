package app.network

class GetTrack(
    private val repository: SpotifyRepository,
    private val trackId: String
) {
    /**
     * trackId is bound at construction, so one instance always fetches one track.
     */
    suspend operator fun invoke() = repository.spotifyApi.getTrack(trackId)
}
