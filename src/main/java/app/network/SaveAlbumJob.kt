package app.network

import com.ixlador.app.pages.common.api.request.FollowRequestBody

class SaveAlbumJob(private val repository: SpotifyRepository, private val albumIds: List<String>) {
    suspend operator fun invoke(): Any {
        // Saving sends ids in a request body; unsaving sends them comma-joined instead.
        val body = FollowRequestBody(albumIds)
        return repository.spotifyApi.saveAlbum(body)
    }
}
