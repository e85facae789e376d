/*
 * Requests recommendations for the stored seeds on each invoke.
 */
package app.network

import com.ixlador.app.pages.info.songinfo.api.response.RecommendationsResponse
import retrofit2.Response

class GetRecommendations(
    private val repository: SpotifyRepository,
    private val seeds: List<String>
) : suspend () -> Response<RecommendationsResponse> {
    /**
     * The seeds are joined with commas, so ["a", "b"] is sent as "a,b".
     */
    override suspend fun invoke() = repository.spotifyApi.getRecommendations(seeds.joinToString(","))
}
