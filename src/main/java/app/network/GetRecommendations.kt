package app.network

class GetRecommendations(
    private val repository: SpotifyRepository,
    private val seeds: List<String>
) {
    /**
     * Seeds are sent as one comma-joined string, e.g. ["a","b"] becomes "a,b".
     */
    suspend operator fun invoke() = repository.spotifyApi.getRecommendations(seeds.joinToString(","))
}
