/*
 * Invoking it calls followPlaylist for one playlist id; the response carries no body.
 */
package app.network

import retrofit2.Response

class FollowPlaylistJob(
    private val repository: SpotifyRepository,
    private val playlistId: String
) : suspend () -> Response<Void> {
    override suspend fun invoke() = repository.spotifyApi.followPlaylist(playlistId)
}
