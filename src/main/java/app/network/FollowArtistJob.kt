/*
 * Invoking it calls followArtist with the ids wrapped in a FollowRequestBody and the type
 * "artist"; the response has no body.
 */
package app.network

import com.ixlador.app.pages.common.api.request.FollowRequestBody
import retrofit2.Response

class FollowArtistJob(
    private val repository: SpotifyRepository,
    private val artistIds: List<String>
) : suspend () -> Response<Void> {
    override suspend fun invoke() = repository.spotifyApi.followArtist(FollowRequestBody(artistIds), "artist")
}
