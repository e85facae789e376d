/*
 * Unfollows the single playlist whose id it was built with, each time it is invoked.
 */
package app.network

import retrofit2.Response

class UnfollowPlaylistJob(private val repository: SpotifyRepository, private val playlistId: String) : suspend () -> Response<Void> {
    override suspend fun invoke() = repository.spotifyApi.unfollowPlaylist(playlistId)
}
