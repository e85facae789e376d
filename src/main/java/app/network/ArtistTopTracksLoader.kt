package app.network

/**
 * Binds one artist id; invoke() fetches that artist's top tracks.
 */
class ArtistTopTracksLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getArtistTopTracks(artistId)
}
