package app.pages.lists

/** The tabs of the Top screen; [id] is the tab's route argument. */
enum class TopTab(val id: String) {
    SONG("tracks"),
    ARTIST("artists"),
    ALBUM("albums"),
    GENRE("genres")
}
