/*
 * Checks that each word of a genre name is capitalised for display.
 */
package util

import org.junit.Assert.assertEquals
import org.junit.Test

class GenreNamesTest {
    @Test
    fun everyWordOfAGenreIsCapitalised() = assertEquals("New School Hip Hop", "new school hip hop".toDisplayName())
}
