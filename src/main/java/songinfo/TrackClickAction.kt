/*
 * Binds one track to a click callback, so calling it with no arguments runs onClick(track).
 */
package songinfo

import com.ixlador.app.pages.home.api.response.SimplifiedTrack

private class TrackClickAction(
    private val onClick: (SimplifiedTrack) -> Unit,
    private val track: SimplifiedTrack
) : Function0<Unit>{
    override fun invoke() = onClick(track)
}
