/*
 * Saves the given tracks by putting the whole id list into one FollowRequestBody and making a
 * single saveTrack call.
 */
package app.network

import com.ixlador.app.pages.common.api.request.FollowRequestBody
import retrofit2.Response

class SaveTrackJob(private val repository: SpotifyRepository, private val trackIds: List<String>) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        val body = FollowRequestBody(trackIds)
        return repository.spotifyApi.saveTrack(body)
    }
}
