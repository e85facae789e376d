/*
 * When invoked, sends the code to the login endpoint in a one-entry map under the spotify_code
 * key.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response

class LoginWithSpotifyCodeJob(private val repository: SpotifyRepository, private val code: String) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke() = repository.spotifyApi.loginWithSpotifyCode(mapOf("spotify_code" to code))
}
