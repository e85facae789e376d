package app.network

/**
 * Binds one artist id; invoke() fetches that artist's albums.
 */
class ArtistAlbumsLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getArtistAlbums(artistId)
}
