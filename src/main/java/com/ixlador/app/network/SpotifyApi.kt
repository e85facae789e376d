/*
 * Declares the Retrofit endpoints the app calls on its backend: anonymous and code-based login,
 * and account, library, browse and audio-analysis data under api/spotify. Every method is a
 * suspend function. All but the two Page methods wrap results in Response, so callers check
 * isSuccessful and a nullable body; the Page methods return the parsed body and throw on a non-2xx
 * status. Paths without a leading slash resolve relative to the base URL's path, while those
 * starting with a slash resolve from the host root. Each ids parameter is a single string, so
 * callers join several IDs before calling.
 */
package com.ixlador.app.network

import com.ixlador.app.pages.common.api.request.FollowRequestBody
import com.ixlador.app.pages.home.api.response.Album
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.CurrentlyPlayingTrackResponse
import com.ixlador.app.pages.home.api.response.FeaturedPlaylistsResponse
import com.ixlador.app.pages.home.api.response.NewReleasesResponse
import com.ixlador.app.pages.home.api.response.Playlist
import com.ixlador.app.pages.home.api.response.RecentlyPlayedResponse
import com.ixlador.app.pages.home.api.response.TopArtistsResponse
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistAlbumsResponse
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistRelatedArtistsResponse
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistTopTracksResponse
import com.ixlador.app.pages.info.songinfo.api.response.AudioAnalysisResponse
import com.ixlador.app.pages.info.songinfo.api.response.RecommendationsResponse
import com.ixlador.app.pages.profile.api.response.FollowedArtistsResponse
import com.ixlador.app.pages.profile.api.response.MeResponse
import com.ixlador.app.pages.profile.api.response.SavedTracksResponse
import com.ixlador.app.pages.search.api.response.PlaylistTracksResponse
import com.ixlador.app.pages.search.api.response.SearchResponse
import com.ixlador.app.pages.splash.data.AnonymousLoginResponse
import com.ixlador.app.pages.stats.api.AudioFeature
import com.ixlador.app.pages.stats.api.AudioFeaturesResponse
import com.ixlador.app.pages.top.api.response.TopGenresResponse
import com.ixlador.app.pages.top.api.response.TopTracksResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SpotifyApi {

    // Spotify Auth & Account

    @GET("api/auth/anonymous-login")
    suspend fun loginAnonymously(): Response<AnonymousLoginResponse>

    /**
     * The converter serializes the map as the request body, and the raw ResponseBody comes back,
     * leaving parsing to the caller.
     */
    @POST("api/migrate/spotify-with-code")
    suspend fun loginWithSpotifyCode(@Body params: Map<String, String>): Response<ResponseBody>

    /**
     * The leading slash makes this resolve from the host root, unlike loginAnonymously's relative
     * path.
     */
    @POST("/api/auth/logout")
    suspend fun logout(): Response<ResponseBody>

    @DELETE("/api/auth/delete-user")
    suspend fun deleteUser(): Response<ResponseBody>

    @GET("api/spotify/me")
    suspend fun getMe(): Response<MeResponse>

    // Search
    @GET("api/spotify/search")
    suspend fun search(
        @Query("q") query: String,
        @Query("type") type: String,
    ): Response<SearchResponse>

    // Tracks & Audio

    @GET("api/spotify/tracks/{id}")
    suspend fun getTrack(@Path("id") id: String): Response<Track>

    /**
     * Analysis for one track by path ID; getAudioFeatures takes a joined ids string for several
     * tracks, and getAudioFeature takes one ID by path.
     */
    @GET("api/spotify/audio-analysis/{id}")
    suspend fun getAudioAnalysis(@Path("id") id: String): Response<AudioAnalysisResponse>

    @GET("api/spotify/audio-features")
    suspend fun getAudioFeatures(@Query("ids") ids: String): Response<AudioFeaturesResponse>

    @GET("api/spotify/audio-features/{id}")
    suspend fun getAudioFeature(@Path("id") id: String): Response<AudioFeature>


    /**
     * All seed track IDs go in one seed_tracks string.
     */
    @GET("api/spotify/recommendations")
    suspend fun getRecommendations(@Query("seed_tracks") ids: String): Response<RecommendationsResponse>

    // Currently Playing / Recently Played

    @GET("api/spotify/me/player/currently-playing")
    suspend fun getCurrentlyPlayingTrack(): Response<CurrentlyPlayingTrackResponse>

    /**
     * limit is sent as given, and no offset or cursor is passed.
     */
    @GET("api/spotify/me/player/recently-played")
    suspend fun getRecentlyPlayed(
        @Query("limit") limit: Int
    ): Response<RecentlyPlayedResponse>

    // User's Saved & Top Items

    @GET("api/spotify/me/top/tracks")
    suspend fun getTopTracks(
        @Query("time_range") timeRange: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<TopTracksResponse>

    /**
     * Same route and parameters as getTopTracks, but returning the body type directly makes
     * Retrofit throw HttpException on a non-2xx response, so callers must catch it rather than
     * check isSuccessful.
     */
    @GET("api/spotify/me/top/tracks")
    suspend fun getTopTracksPage(
        @Query("time_range") timeRange: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): TopTracksResponse


    /**
     * Response-wrapped counterpart of getTopArtistsPage on the same route.
     */
    @GET("api/spotify/me/top/artists")
    suspend fun getTopArtists(
        @Query("time_range") timeRange: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Response<TopArtistsResponse>

    /**
     * Same contract as getTopTracksPage: errors are thrown rather than returned as a Response.
     */
    @GET("api/spotify/me/top/artists")
    suspend fun getTopArtistsPage(
        @Query("time_range") timeRange: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): TopArtistsResponse

    /**
     * Sends no limit or offset, so page size and position are whatever the server uses by default.
     */
    @GET("api/spotify/me/tracks")
    suspend fun getSavedTracks(): Response<SavedTracksResponse>

    /**
     * The time range goes under the query name term, not time_range as in the top-items routes,
     * and the leading slash resolves from the host root.
     */
    @GET("/api/spotify/top-genres")
    suspend fun getTopGenres(@Query("term") timeRange: String): Response<TopGenresResponse>

    // Playlists, Albums, Artists

    @GET("api/spotify/playlists/{playlist_id}")
    suspend fun getPlaylist(@Path("playlist_id") playlistID: String): Response<Playlist>

    /**
     * Fetches the playlist's tracks apart from getPlaylist, with no paging parameters.
     */
    @GET("api/spotify/playlists/{playlist_id}/tracks")
    suspend fun getPlaylistTracks(@Path("playlist_id") playlistID: String): Response<PlaylistTracksResponse>

    @GET("api/spotify/browse/featured-playlists")
    suspend fun getFeaturedPlaylists(): Response<FeaturedPlaylistsResponse>

    @GET("api/spotify/browse/new-releases")
    suspend fun getNewReleases(): Response<NewReleasesResponse>

    //Album
    @GET("api/spotify/albums/{id}")
    suspend fun getAlbum(
        @Path("id") id: String,
    ): Response<Album>

    @GET("api/spotify/artists/{id}/albums")
    suspend fun getArtistAlbums(
        @Path("id") id: String,
    ): Response<ArtistAlbumsResponse>

    // Artist
    @GET("api/spotify/artists/{id}")
    suspend fun getArtist(@Path("id") id: String): Response<Artist>

    @GET("api/spotify/artists/{id}/related-artists")
    suspend fun getArtistRelatedArtists(
        @Path("id") id: String,
    ): Response<ArtistRelatedArtistsResponse>

    @GET("api/spotify/artists/{id}/top-tracks")
    suspend fun getArtistTopTracks(@Path("id") id: String): Response<ArtistTopTracksResponse>

    /**
     * Leading-slash route that returns features for the user's top tracks over timeRange in one
     * response.
     */
    @GET("/api/spotify/audio-features/top-tracks")
    suspend fun getAudioFeaturesForTopTracks(
        @Query("time_range") timeRange: String
    ): Response<AudioFeaturesResponse>

    // Follow & Save

    @GET("api/spotify/me/tracks/contains")
    suspend fun checkUserSavedTrack(@Query("ids") ids: String): Response<List<Boolean>>

    /**
     * Saving sends IDs in a FollowRequestBody, while unSaveTrack passes them as an ids query
     * string; Void means only the status code carries meaning.
     */
    @PUT("api/spotify/me/tracks")
    suspend fun saveTrack(@Body body: FollowRequestBody): Response<Void>

    @DELETE("api/spotify/me/tracks")
    suspend fun unSaveTrack(@Query("ids") ids: String): Response<Void>

    /**
     * type picks the kind of followed item and is passed through as given.
     */
    @GET("api/spotify/me/following")
    suspend fun getFollowedArtists(@Query("type") type: String): Response<FollowedArtistsResponse>

    /**
     * The Boolean list answers each ID in ids, in the same order.
     */
    @GET("api/spotify/me/following/contains")
    suspend fun checkFollowingArtist(
        @Query("ids") ids: String,
        @Query("type") type: String,
    ): Response<List<Boolean>>

    /**
     * Unlike saveTrack, this needs the type query alongside the body; unfollowArtist sends its IDs
     * as a query instead of a body.
     */
    @PUT("api/spotify/me/following")
    suspend fun followArtist(
        @Body body: FollowRequestBody,
        @Query("type") type: String,
    ): Response<Void>

    @DELETE("api/spotify/me/following")
    suspend fun unfollowArtist(
        @Query("ids") ids: String,
        @Query("type") type: String
    ): Response<Void>


    /**
     * Album checks mirror the track trio: contains, PUT with a body, and DELETE with query IDs.
     */
    @GET("api/spotify/me/albums/contains")
    suspend fun checkUserSavedAlbums(@Query("ids") ids: String): Response<List<Boolean>>

    @PUT("api/spotify/me/albums")
    suspend fun saveAlbum(@Body body: FollowRequestBody): Response<Void>

    @DELETE("api/spotify/me/albums")
    suspend fun unSaveAlbum(@Query("ids") ids: String): Response<Void>

    /**
     * Only the playlist path is sent, with no body or type.
     */
    @PUT("api/spotify/playlists/{playlist_id}/followers")
    suspend fun followPlaylist(
        @Path("playlist_id") playlistID: String,
    ): Response<Void>

    @DELETE("api/spotify/playlists/{playlist_id}/followers")
    suspend fun unfollowPlaylist(
        @Path("playlist_id") playlistID: String,
    ): Response<Void>

    /**
     * No ids query is sent, only the playlist path.
     */
    @GET("api/spotify/playlists/{playlist_id}/followers/contains")
    suspend fun checkFollowingPlaylist(
        @Path("playlist_id") playlistID: String,
    ): Response<List<Boolean>>
}
