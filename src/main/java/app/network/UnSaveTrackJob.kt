package app.network

class UnSaveTrackJob(private val repository: SpotifyRepository, private val trackIds: List<String>) {
    suspend operator fun invoke(): Any {
        // Joined with commas and no spaces: ["x", "y"] becomes "x,y".
        val ids = trackIds.joinToString(",")
        return repository.spotifyApi.unSaveTrack(ids)
    }
}
