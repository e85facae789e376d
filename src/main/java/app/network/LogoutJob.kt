/*
 * Calls the logout endpoint each time it is invoked and returns the raw response.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response

class LogoutJob(private val repository: SpotifyRepository) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke() = repository.spotifyApi.logout()
}
