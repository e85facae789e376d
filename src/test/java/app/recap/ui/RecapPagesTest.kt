package app.recap.ui

import app.formatting.dateFormatter
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class RecapPagesTest {
    @Test
    fun theWeekStartsOnSunday() {
        assertEquals(LocalDate.of(2024, 9, 1), LocalDate.of(2024, 9, 7).weekStart())
        assertEquals(LocalDate.of(2024, 9, 8), LocalDate.of(2024, 9, 8).weekStart())
        assertEquals("7 Sep", LocalDate.of(2024, 9, 7).format(dateFormatter(Locale.ENGLISH)))
    }

    @Test
    fun theReceiptShowsLengthsAsMinutesAndHours() {
        assertEquals("3:05", formatLength(185_000))
        assertEquals("1:00:09", formatLength(3_609_000))
    }
}
