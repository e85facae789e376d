/*
 * Fetches followed artists through the repository's API when invoked, always passing the fixed
 * type "artist".
 */
package app.network

import com.ixlador.app.pages.profile.api.response.FollowedArtistsResponse
import retrofit2.Response

class GetFollowedArtists(
    private val repository: SpotifyRepository
) : suspend () -> Response<FollowedArtistsResponse> {
    override suspend fun invoke() = repository.spotifyApi.getFollowedArtists("artist")
}
