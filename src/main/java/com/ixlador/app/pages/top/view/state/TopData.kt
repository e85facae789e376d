/*
 * Holds the four top lists (tracks, artists, albums and genres) together as one read-only value,
 * with data-class equality and copy.
 */
package com.ixlador.app.pages.top.view.state

import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.top.data.Genre

data class TopData(
    val topTracks: List<Track>,
    val topArtists: List<Artist>,
    val topAlbums: List<SimplifiedAlbum>,
    val topGenres: List<Genre>
)
