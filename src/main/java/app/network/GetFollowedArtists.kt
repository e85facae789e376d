package app.network

class GetFollowedArtists(
    private val repository: SpotifyRepository
) {
    /**
     * The literal "artist" is always passed; callers cannot request another value.
     */
    suspend operator fun invoke() = repository.spotifyApi.getFollowedArtists("artist")
}
