/*
 * Invoking it fetches lyrics for one song and artist, passing the repository's full lyrics URL and
 * key along with the two names.
 */
package app.network

import com.ixlador.app.pages.info.songinfo.api.response.LyricsResponse
import retrofit2.Response

class LyricsLoader(
    private val repository: MusicXMatchRepository,
    private val songName: String,
    private val artistName: String
) : suspend () -> Response<LyricsResponse> {
    override suspend fun invoke() = repository.musicXMatchApi.getLyrics(
        repository.lyricsUrl, repository.apiKey, songName, artistName
    )
}
