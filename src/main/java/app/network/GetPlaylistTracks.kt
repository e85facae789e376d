package app.network

class GetPlaylistTracks(
    private val repository: SpotifyRepository) {

    /**
     * Callers cannot choose the playlist: every instance requests the same hardcoded id.
     */
    suspend operator fun invoke() = repository.spotifyApi.getPlaylistTracks("37i9dQZEVXbMDoHDwVN2tF") // fixed playlist id
}
