package app.network

class GetSavedTracks(
    private val repository: SpotifyRepository
) {
    /**
     * Takes no caller input; every invoke repeats the identical request.
     */
    suspend operator fun invoke() = repository.spotifyApi.getSavedTracks()
}
