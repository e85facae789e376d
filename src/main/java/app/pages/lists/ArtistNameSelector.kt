/*
 * Function object returning an artist's name, same result as ArtistNameMapper.
 */
package app.pages.lists

import com.ixlador.app.pages.home.api.response.Artist

data object ArtistNameSelector : (Artist) -> String {
    override fun invoke(artist: Artist): String = artist.name
}
