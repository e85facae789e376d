/*
 * Wraps the anonymous login request as a no-argument suspend function that callService can run.
 */
package app.network

import com.ixlador.app.pages.splash.data.AnonymousLoginResponse
import retrofit2.Response

class LoginAnonymouslyJob(private val repository: SpotifyRepository) : suspend () -> Response<AnonymousLoginResponse> {
    override suspend fun invoke() = repository.spotifyApi.loginAnonymously()
}
