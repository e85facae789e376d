/*
 * Invoking it asks whether the user saved the given tracks, sent as one comma-joined id string.
 */
package app.network

import retrofit2.Response

class CheckSavedTrackJob(
    private val repository: SpotifyRepository,
    private val trackIds: List<String>
) : suspend () -> Response<List<Boolean>> {
    override suspend fun invoke() = repository.spotifyApi.checkUserSavedTrack(trackIds.joinToString(","))
}
