/*
 * Removes saved albums by joining the ids with commas, so ["a","b"] is sent as "a,b".
 */
package app.network

import retrofit2.Response

class UnSaveAlbumJob(private val repository: SpotifyRepository, private val albumIds: List<String>) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        val ids = albumIds.joinToString(",")
        return repository.spotifyApi.unSaveAlbum(ids)
    }
}
