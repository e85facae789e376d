/*
 * Saves the given albums by putting the whole id list into one FollowRequestBody and making a
 * single saveAlbum call.
 */
package app.network

import com.ixlador.app.pages.common.api.request.FollowRequestBody
import retrofit2.Response

class SaveAlbumJob(private val repository: SpotifyRepository, private val albumIds: List<String>) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        val body = FollowRequestBody(albumIds)
        return repository.spotifyApi.saveAlbum(body)
    }
}
