/*
 * Invoking it asks whether the user follows the given artists, sent as one comma-joined id string
 * with type "artist".
 */
package app.network

import retrofit2.Response

class CheckArtistFollowingJob(
    private val repository: SpotifyRepository,
    private val artistIds: List<String>
) : suspend () -> Response<List<Boolean>> {
    override suspend fun invoke() = repository.spotifyApi.checkFollowingArtist(artistIds.joinToString(","), "artist")
}
