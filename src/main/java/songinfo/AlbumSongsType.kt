package songinfo

/** The rows of showAlbumSongs: an album's songs with the album's image, or tracks with their own albums' images. */
enum class AlbumSongsType { ALBUM, TRACKS }
