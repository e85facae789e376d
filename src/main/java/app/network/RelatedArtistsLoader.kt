package app.network

/**
 * Binds one artist id; invoke() fetches artists related to it.
 */
class RelatedArtistsLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getArtistRelatedArtists(artistId)
}
