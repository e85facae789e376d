/*
 * Turns a list position into a value by applying mapper to the track at that index. An index
 * outside tracks throws.
 */
package songinfo

import com.ixlador.app.pages.home.api.response.SimplifiedTrack

private class TrackIndexMapper(
    private val mapper: (SimplifiedTrack) -> Any?,
    private val tracks: List<SimplifiedTrack>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(tracks[index])
}
