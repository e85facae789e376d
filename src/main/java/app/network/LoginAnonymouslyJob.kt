package app.network

/**
 * Single-call job; the raw response is returned with no status check.
 */
class LoginAnonymouslyJob(private val repository: SpotifyRepository) {
    suspend operator fun invoke() = repository.spotifyApi.loginAnonymously()
}
