/*
 * Fetches saved tracks on invoke and passes no arguments, so paging is not set here.
 */
package app.network

import com.ixlador.app.pages.profile.api.response.SavedTracksResponse
import retrofit2.Response

class GetSavedTracks(
    private val repository: SpotifyRepository
) : suspend () -> Response<SavedTracksResponse> {
    override suspend fun invoke() = repository.spotifyApi.getSavedTracks()
}
