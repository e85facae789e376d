/*
 * Invoking it asks whether the user saved the given albums, whose ids are sent comma-joined.
 */
package app.network

import retrofit2.Response

class CheckSavedAlbumsJob(
    private val repository: SpotifyRepository,
    private val albumIds: List<String>
) : suspend () -> Response<List<Boolean>> {
    override suspend fun invoke() = repository.spotifyApi.checkUserSavedAlbums(albumIds.joinToString(","))
}
