package app.ui

/** The time range of the top lists; [value] is Spotify's time_range, [label] names it in events. */
enum class TimeRange(val value: String, val label: String) {
    FOUR_WEEKS("short_term", "four_weeks"),
    SIX_MONTHS("medium_term", "six_months"),
    LIFETIME("long_term", "lifetime");

    val apiValue get() = value
}
