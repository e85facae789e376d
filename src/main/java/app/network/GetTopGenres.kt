package app.network

class GetTopGenres(
    private val repository: SpotifyRepository,
    private val timeRange: String
) {
    /**
     * Only timeRange is forwarded, as given; nothing else is sent.
     */
    suspend operator fun invoke() = repository.spotifyApi.getTopGenres(timeRange)
}
