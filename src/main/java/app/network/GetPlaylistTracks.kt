/*
 * Fetches the tracks of one hard-coded playlist, so callers cannot choose which playlist is
 * loaded.
 */
package app.network

import com.ixlador.app.pages.search.api.response.PlaylistTracksResponse
import retrofit2.Response

class GetPlaylistTracks(
    private val repository: SpotifyRepository) : suspend () -> Response<PlaylistTracksResponse> {

    override suspend fun invoke() = repository.spotifyApi.getPlaylistTracks("37i9dQZEVXbMDoHDwVN2tF") // fixed playlist id
}
