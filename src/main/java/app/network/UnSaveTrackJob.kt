/*
 * Removes saved tracks by joining the ids with commas, so ["a","b"] is sent as "a,b".
 */
package app.network

import retrofit2.Response

class UnSaveTrackJob(private val repository: SpotifyRepository, private val trackIds: List<String>) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        val ids = trackIds.joinToString(",")
        return repository.spotifyApi.unSaveTrack(ids)
    }
}
