/*
 * Fetches the playlist whose id was fixed at construction, and every invoke repeats that same
 * request.
 */
package app.network

import com.ixlador.app.pages.home.api.response.Playlist
import retrofit2.Response

class GetPlaylist(
    private val repository: SpotifyRepository,
    private val playlistId: String
) : suspend () -> Response<Playlist> {
    override suspend fun invoke() = repository.spotifyApi.getPlaylist(playlistId)
}
