package app.network

class SearchJob(private val repository: SpotifyRepository, private val query: String) {
    /**
     * Every search asks for albums, artists and tracks together; types are fixed.
     */
    suspend operator fun invoke() = repository.spotifyApi.search(query, "album,artist,track")
}
