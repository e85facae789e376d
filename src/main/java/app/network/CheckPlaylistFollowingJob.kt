/*
 * Invoking it asks the backend whether the user follows one playlist, by id.
 */
package app.network

import retrofit2.Response

class CheckPlaylistFollowingJob(
    private val repository: SpotifyRepository,
    private val playlistId: String
) : suspend () -> Response<List<Boolean>> {
    override suspend fun invoke() = repository.spotifyApi.checkFollowingPlaylist(playlistId)
}
