/*
 * Reads the genre at an index, which throws when out of range, and always returns a null content
 * type.
 */
package app.home.ui

import com.ixlador.app.pages.top.data.Genre

class GenreContentType(private val genres: List<Genre>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        genres[index]
        return null
    }
}
