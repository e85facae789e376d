package app.network

class GetPlaylist(
    private val repository: SpotifyRepository,
    private val playlistId: String
) {
    /**
     * playlistId is bound at construction; fetching another playlist needs a new instance.
     */
    suspend operator fun invoke() = repository.spotifyApi.getPlaylist(playlistId)
}
