package app.network

class UnfollowPlaylistJob(private val repository: SpotifyRepository, private val playlistId: String) {
    /**
     * Takes a single playlist id, unlike the list-based unfollow and unsave jobs.
     */
    suspend operator fun invoke() = repository.spotifyApi.unfollowPlaylist(playlistId)
}
