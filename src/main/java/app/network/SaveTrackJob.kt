package app.network

import com.ixlador.app.pages.common.api.request.FollowRequestBody

class SaveTrackJob(private val repository: SpotifyRepository, private val trackIds: List<String>) {
    suspend operator fun invoke(): Any {
        // Ids travel in a body here, unlike the comma-joined unsave call.
        val body = FollowRequestBody(trackIds)
        return repository.spotifyApi.saveTrack(body)
    }
}
