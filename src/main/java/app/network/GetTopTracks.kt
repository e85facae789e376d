package app.network

class GetTopTracks(
    private val repository: SpotifyRepository,
    private val timeRange: String,
    private val limit: Int,
    private val offset: Int
) {
    /**
     * Same argument order as GetTopArtists; values pass through without bounds checks.
     */
    suspend operator fun invoke() = repository.spotifyApi.getTopTracks(timeRange, limit, offset)
}
