package app.network

class GetMe(
    private val repository: SpotifyRepository
) {

    /**
     * No state is kept here; each invoke makes a new API call.
     */
    suspend operator fun invoke() = repository.spotifyApi.getMe()
}
