/*
 * Binds an artist id to a no-argument suspend function, so an instance can go anywhere a loader
 * lambda is expected and returns Retrofit's Response.
 */
package app.network

import com.ixlador.app.pages.info.artistinfo.api.response.ArtistRelatedArtistsResponse
import retrofit2.Response

class RelatedArtistsLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) : suspend () -> Response<ArtistRelatedArtistsResponse> {
    override suspend fun invoke() = repository.spotifyApi.getArtistRelatedArtists(artistId)
}
