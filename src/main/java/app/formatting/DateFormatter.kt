package app.formatting

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Day and short month, such as "7 Sep", in the given locale. */
fun dateFormatter(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM", locale)
