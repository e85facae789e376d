package app.network

class UnfollowArtistJob(private val repository: SpotifyRepository, private val artistIds: List<String>) {
    suspend operator fun invoke(): Any {
        val ids = artistIds.joinToString(",")
        // The fixed "artist" argument sets the follow type; ids go comma-joined.
        return repository.spotifyApi.unfollowArtist(ids, "artist")
    }
}
