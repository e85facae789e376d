package app.network

/**
 * Each invoke issues exactly one logout call through the repository's API.
 */
class LogoutJob(private val repository: SpotifyRepository) {
    suspend operator fun invoke() = repository.spotifyApi.logout()
}
