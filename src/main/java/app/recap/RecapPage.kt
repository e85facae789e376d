package app.recap

/** The pages a recap can show, in the order HomeViewModel lists them. */
enum class RecapPage {
    WELCOME, REPORT, INFO, TOP_ARTISTS, TOP_ALBUMS, TOP_SONGS, TOP_GENRES, MY_LINEUP, RECEIPT, OVERALL, INVITE
}
