package util

/** A genre as shown: each word capitalised, "new school hip hop" as "New School Hip Hop". */
fun String.toDisplayName() = split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }
