package callbacks

import com.ixlador.app.pages.home.api.response.SimplifiedAlbum

/** What a tap on an album does. */
typealias AlbumClickHandler = (SimplifiedAlbum) -> Unit
