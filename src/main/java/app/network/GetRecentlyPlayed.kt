package app.network

class GetRecentlyPlayed(
    private val repository: SpotifyRepository
) {
    /**
     * The argument 50 is fixed; callers cannot pass a different value.
     */
    suspend operator fun invoke() = repository.spotifyApi.getRecentlyPlayed(50)
}
