package app.network

/**
 * Binds one album id so callers fetch it with a bare invoke().
 */
class AlbumLoader(
    private val repository: SpotifyRepository,
    private val albumId: String
) {
    suspend operator fun invoke() = repository.spotifyApi.getAlbum(albumId)
}
