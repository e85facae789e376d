/*
 * Binds an artist id to a no-argument suspend function, so each call requests that artist's albums
 * and returns Retrofit's Response.
 */
package app.network

import com.ixlador.app.pages.info.artistinfo.api.response.ArtistAlbumsResponse
import retrofit2.Response

class ArtistAlbumsLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) : suspend () -> Response<ArtistAlbumsResponse> {
    override suspend fun invoke() = repository.spotifyApi.getArtistAlbums(artistId)
}
