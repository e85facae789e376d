package app.ui

/** The time ranges the app shows, each with the backend's time_range value. */
enum class TimeRange(val value: String) {
    FOUR_WEEKS("short_term"),
    SIX_MONTHS("medium_term"),
    LIFETIME("long_term"),
}
