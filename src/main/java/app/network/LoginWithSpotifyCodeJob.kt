package app.network

class LoginWithSpotifyCodeJob(private val repository: SpotifyRepository, private val code: String) {
    /**
     * The code goes in a one-entry map keyed "spotify_code", not bare.
     */
    suspend operator fun invoke() = repository.spotifyApi.loginWithSpotifyCode(mapOf("spotify_code" to code))
}
