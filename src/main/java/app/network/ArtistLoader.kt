/*
 * Binds an artist id to a no-argument suspend function that returns Retrofit's Response for that
 * artist.
 */
package app.network

import com.ixlador.app.pages.home.api.response.Artist
import retrofit2.Response

class ArtistLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) : suspend () -> Response<Artist> {
    override suspend fun invoke() = repository.spotifyApi.getArtist(artistId)
}
