/*
 * Unfollows artists by joining the ids with commas, so ["x","y"] becomes "x,y", and passing the
 * fixed type artist.
 */
package app.network

import retrofit2.Response

class UnfollowArtistJob(private val repository: SpotifyRepository, private val artistIds: List<String>) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        val ids = artistIds.joinToString(",")
        return repository.spotifyApi.unfollowArtist(ids, "artist")
    }
}
