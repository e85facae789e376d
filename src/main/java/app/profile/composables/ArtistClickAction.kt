/*
 * Binds an artist to a click callback, giving a no-argument action.
 */
package app.profile.composables

import com.ixlador.app.pages.home.api.response.Artist

class ArtistClickAction(
    private val onArtistClick: (Artist) -> Unit,
    private val artist: Artist,
) : () -> Unit {
    override fun invoke() = onArtistClick(artist)
}
