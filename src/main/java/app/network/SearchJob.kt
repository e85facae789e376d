/*
 * Searches for the query across albums, artists and tracks at once, passing the three types as one
 * comma-separated string.
 */
package app.network

import com.ixlador.app.pages.search.api.response.SearchResponse
import retrofit2.Response

class SearchJob(private val repository: SpotifyRepository, private val query: String) : suspend () -> Response<SearchResponse> {
    override suspend fun invoke() = repository.spotifyApi.search(query, "album,artist,track")
}
