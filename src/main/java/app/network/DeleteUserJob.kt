/*
 * Invoking it makes the deleteUser call and returns the raw response body.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response

class DeleteUserJob(private val repository: SpotifyRepository) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke() = repository.spotifyApi.deleteUser()
}
