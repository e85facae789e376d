/*
 * Binds an album id to a no-argument suspend function that returns Retrofit's Response from the
 * album request.
 */
package app.network

import com.ixlador.app.pages.home.api.response.Album
import retrofit2.Response

class AlbumLoader(
    private val repository: SpotifyRepository,
    private val albumId: String
) : suspend () -> Response<Album> {
    override suspend fun invoke() = repository.spotifyApi.getAlbum(albumId)
}
