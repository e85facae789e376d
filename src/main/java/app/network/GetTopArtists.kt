package app.network

class GetTopArtists(
    private val repository: SpotifyRepository,
    private val timeRange: String,
    private val limit: Int,
    private val offset: Int
) {
    /**
     * timeRange, limit and offset are forwarded without any range checks here.
     */
    suspend operator fun invoke() = repository.spotifyApi.getTopArtists(timeRange, limit, offset)
}
