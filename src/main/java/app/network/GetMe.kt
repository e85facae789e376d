/*
 * Invoking this suspend function calls getMe on the repository's API and returns the raw Retrofit
 * response.
 */
package app.network

import com.ixlador.app.pages.profile.api.response.MeResponse
import retrofit2.Response

class GetMe(
    private val repository: SpotifyRepository
) : suspend () -> Response<MeResponse> {

    override suspend fun invoke() = repository.spotifyApi.getMe()
}
