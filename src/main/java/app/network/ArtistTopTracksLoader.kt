/*
 * Binds an artist id to a no-argument suspend function, so each invocation requests the artist's
 * top tracks and returns Retrofit's Response.
 */
package app.network

import com.ixlador.app.pages.info.artistinfo.api.response.ArtistTopTracksResponse
import retrofit2.Response

class ArtistTopTracksLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) : suspend () -> Response<ArtistTopTracksResponse> {
    override suspend fun invoke() = repository.spotifyApi.getArtistTopTracks(artistId)
}
