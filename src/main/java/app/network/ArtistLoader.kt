package app.network

/**
 * Binds one artist id so callers fetch it with a bare invoke().
 */
class ArtistLoader(
    private val repository: SpotifyRepository,
    private val artistId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getArtist(artistId)
}
