/*
 * Retrofit lookup for lyrics. The caller supplies the full URL and the API key, and the track and
 * artist names go as query parameters.
 */
package com.ixlador.app.network

import com.ixlador.app.pages.info.songinfo.api.response.LyricsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MusicXMatchApi {

    @GET
    suspend fun getLyrics(
        @Url url: String,
        @Query("apikey") apiKey: String,
        @Query("q_track") trackName: String,
        @Query("q_artist") artistName: String
    ): Response<LyricsResponse>
}
