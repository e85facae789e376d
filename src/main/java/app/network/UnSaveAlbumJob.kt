package app.network

class UnSaveAlbumJob(private val repository: SpotifyRepository, private val albumIds: List<String>) {
    suspend operator fun invoke(): Any {
        // Ids become one comma-separated string: ["a", "b"] becomes "a,b".
        val ids = albumIds.joinToString(",")
        return repository.spotifyApi.unSaveAlbum(ids)
    }
}
