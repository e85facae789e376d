/*
 * Loads a listener's short-term and long-term top artists and tracks, plus recently played items,
 * from the repository into Compose state, and builds weekly, monthly and yearly recap data from
 * that state. init starts the loads without waiting for them. Each load collects a flow of
 * Resource values and maps Loading, Success and Error onto UIState or plain lists, deriving albums
 * and genres when a Success arrives. The recap getters read whatever state is current when they
 * are called, so calling them before loads finish gives empty lists and isDataAvailable false.
 * Seen-flags from AppDataStore choose between the first-time and the shorter page sequence.
 */
package com.ixlador.app.pages.home.viewmodel

import analytics.EventLogger
import app.network.ArtistTopTracksLoader
import app.network.GetRecentlyPlayed
import app.network.Resource
import app.network.SpotifyRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.AppDataStore
import app.recap.RecapData
import app.recap.RecapPage
import app.recap.RecapPeriod
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.RecentlyPlayedItem
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.top.data.Genre
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel(
    private val spotifyRepository: SpotifyRepository,
    private val appDataStore: AppDataStore,
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Plain var, not observable by Compose, copied from showMoreClickedFlow by
     * checkHomeButtonClickStatus; it stays false until that flow first emits.
     */
    var isShowMoreHomeOrTopClickedBefore = false
    /**
     * With Lazily, collection starts at the first subscriber, so the value reads false until
     * someone observes it and syncEnabledFlow emits.
     */
    val isUserPremium: StateFlow<Boolean> = appDataStore.syncEnabledFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily, // Start collecting lazily when first observed
            initialValue = false // Default value if no data is available yet
        )

    /**
     * Eagerly matters because the recap getters read .value synchronously; with a lazily started
     * flow and no collector the value would stay false and every recap would be treated as
     * first-time.
     */
    private val isWeeklyRecapSeen: StateFlow<Boolean> = appDataStore.weeklyRecapSeenFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // Start collecting eagerly
            initialValue = false // Default value if no data is available yet
        )

    private val isMonthlyRecapSeen: StateFlow<Boolean> = appDataStore.monthlyRecapSeenFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // Start collecting eagerly
            initialValue = false // Default value if no data is available yet
        )

    private val isYearlyRecapSeen: StateFlow<Boolean> = appDataStore.yearlyRecapSeenFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // Start collecting eagerly
            initialValue = false // Default value if no data is available yet
        )

    /**
     * Each short-term UIState starts in loading, so the UI shows progress before the first
     * emission arrives.
     */
    private val _topArtists4Weeks = mutableStateOf(UIState<List<Artist>>(isLoading = true))
    val topArtists4Weeks: MutableState<UIState<List<Artist>>> = _topArtists4Weeks
    private val _topTracks4Weeks = mutableStateOf(UIState<List<Track>>(isLoading = true))
    val topTracks4Weeks: MutableState<UIState<List<Track>>> = _topTracks4Weeks
    /**
     * Albums and genres are plain lists with no loading or error state; they stay empty if the
     * matching request never succeeds.
     */
    private val _topAlbums4Weeks = mutableStateOf(emptyList<SimplifiedAlbum>())
    val topAlbums4Weeks: MutableState<List<SimplifiedAlbum>> = _topAlbums4Weeks
    private val _topGenres4Weeks = mutableStateOf(emptyList<Genre>())
    val topGenres4Weeks: MutableState<List<Genre>> = _topGenres4Weeks
    private val _recentlyPlayed = mutableStateOf(UIState<List<RecentlyPlayedItem>>(isLoading = true))
    val recentlyPlayed: MutableState<UIState<List<RecentlyPlayedItem>>> = _recentlyPlayed
    /**
     * Lifetime states are written only on Success, so on failure they keep their empty or null
     * initial values.
     */
    val lifetimeTopArtists = mutableStateOf(emptyList<Artist>())
    val lifetimeTopTracks = mutableStateOf(emptyList<Track>())
    val lifetimeTopAlbums = mutableStateOf(emptyList<SimplifiedAlbum>())
    val lifetimeGenres = mutableStateOf(emptyList<Genre>())
    /**
     * Holds only the first top track of the top lifetime artist; null until that second request
     * succeeds.
     */
    val lifetimeTopArtistTrack = mutableStateOf<SimplifiedTrack?>(null)
    /**
     * Each call only launches coroutines and returns at once, so the three loads run concurrently
     * and their order here does not delay any of them.
     */
    init {
        getAllHomeData()
        getLifetimeData()
        checkHomeButtonClickStatus()

    }
    private fun checkHomeButtonClickStatus() {
        // collect does not return while the flow stays active, so this coroutine lives until
        // viewModelScope is cancelled and tracks every change.
        viewModelScope.launch {
            appDataStore.showMoreClickedFlow.collect {
                isShowMoreHomeOrTopClickedBefore = it
            }
        }
    }
    private fun getAllHomeData(){
        viewModelScope.launch {
            // The three loads run in parallel on IO; inside coroutineScope, an exception thrown by
            // one cancels the other two.
            coroutineScope {
                awaitAll(
                    async(Dispatchers.IO){
                        getTopArtists()
                    },
                    async(Dispatchers.IO){
                        getRecentlyPlayed()
                    },
                    async(Dispatchers.IO){
                        getTopTracks()
                    }
                )
            }

        }
    }
    /**
     * Launched from loadLifetimeTopArtists as an independent coroutine; Loading and Error are
     * ignored, so on failure lifetimeTopArtistTrack stays null.
     */
    private fun getArtistTopTracks(artistId:String){
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(ArtistTopTracksLoader(spotifyRepository, artistId))
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            lifetimeTopArtistTrack.value = result.data.tracks.firstOrNull()
                        }
                        is Resource.Error -> {
                        }
                        Resource.Idle -> {}
                    }
                }
        }
    }
    /**
     * The two long-term loads are independent launches and nothing waits for either to finish.
     */
    private fun getLifetimeData(){

        loadLifetimeTopArtists()

        loadLifetimeTopTracks()
    }

    /**
     * The first-time sequence has 11 pages: the 8 returning pages plus REPORT, INFO and INVITE.
     */
    private fun getScreens(isFirstTime: Boolean): List<RecapPage> {
        return if (isFirstTime) {
            listOf(
                RecapPage.WELCOME,
                RecapPage.REPORT,
                RecapPage.INFO,
                RecapPage.TOP_ARTISTS,
                RecapPage.TOP_ALBUMS,
                RecapPage.TOP_SONGS,
                RecapPage.TOP_GENRES,
                RecapPage.MY_LINEUP,
                RecapPage.RECEIPT,
                RecapPage.OVERALL,
                RecapPage.INVITE
            )
        } else {
            listOf(
                RecapPage.WELCOME,
                RecapPage.TOP_ARTISTS,
                RecapPage.TOP_ALBUMS,
                RecapPage.TOP_SONGS,
                RecapPage.TOP_GENRES,
                RecapPage.MY_LINEUP,
                RecapPage.RECEIPT,
                RecapPage.OVERALL
            )
        }
    }

    /**
     * The local isLoading is true only when result is Loading, so the Loading branch always stores
     * isLoading = true.
     */
    private suspend fun getTopArtists() {
        spotifyRepository.getTopArtists().collect { result ->
            val isLoading = result is Resource.Loading

            when (result) {
                is Resource.Loading -> {
                    _topArtists4Weeks.value = UIState(isLoading = isLoading)
                }

                is Resource.Success -> {

                    val topArtists = result.data.items



                    _topArtists4Weeks.value = UIState(data = topArtists)

                    // Genres are recomputed from the same artist list in the same step, so they
                    // change together with the artists.
                    _topGenres4Weeks.value = mapArtistsToGenres(topArtists)

                    val artistNames = topArtists.map{it.name}

                    eventLogger.log(
                        "top_artists_list",
                        mapOf("artists" to artistNames)
                    )


                }

                is Resource.Error -> {
                    _topArtists4Weeks.value = UIState(error = result.errorMessage)
                }
                Resource.Idle -> {}
            }
        }
    }

    private suspend fun getTopTracks() {
        spotifyRepository.getTopTracks().collect { result ->
            when (result) {
                is Resource.Loading -> {
                    _topTracks4Weeks.value = UIState(isLoading = true)
                }

                is Resource.Success -> {
                    val topTracks = result.data.items

                    _topTracks4Weeks.value = UIState(data = topTracks)

                    // groupBy keeps keys in first-appearance order and merges equal albums, e.g.
                    // tracks A on album X, B on Y, C on X give [X, Y].
                    _topAlbums4Weeks.value = topTracks.groupBy { track -> track.album }.keys.toList()
                }

                is Resource.Error -> {
                    _topTracks4Weeks.value = UIState(error = result.errorMessage)
                }
                Resource.Idle -> {}
            }
        }
    }

    /**
     * Artists with null genres are skipped. Example: P with [rock, pop] and Q with [pop] give pop
     * [P, Q] then rock [P]. Because sortedByDescending is stable, genres with equal counts keep
     * the order they were first seen. Each Genre gets an empty list as its third argument.
     */
    private fun mapArtistsToGenres(artists: List<Artist>): List<Genre> {
        val genreMap = mutableMapOf<String, MutableList<Artist>>()

        artists.forEach { artist ->
            artist.genres?.forEach { genre ->
                genreMap.getOrPut(genre) { mutableListOf() }.add(artist)
            }
        }


        return genreMap.map { Genre(it.key, it.value,
            emptyList()
            ) }.sortedByDescending { it.artists.size }
    }
    /**
     * Changes the given artist objects in place. toMap keeps the last pair for a repeated artist
     * id, so an artist on several tracks gets the album images of the last such track. An empty
     * image list leaves that artist's existing images unchanged.
     */
    private fun setAlbumImagesForSimplifiedArtist(songs:List<Track>, artists:List<Artist>){
        //Associate topTracks with topArtists so image thumbnail can be displayed inside topArtists
        val albumImagesByArtistId = songs.flatMap { track ->
            track.artists.map { artist -> artist.id to track.album.images }
        }.toMap()

        artists.forEach { artist ->
            val imageList = albumImagesByArtistId[artist.id]
            if (!imageList.isNullOrEmpty())  artist.images = imageList
        }
    }
    private fun loadLifetimeTopArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            // "long_term" is the time range used for all lifetime data; only Success results are
            // handled.
            spotifyRepository.getTopArtists(timeRange = "long_term").collect { result ->
                if (result is Resource.Success) {
                    val topArtists = result.data.items
                    val artistId = topArtists.firstOrNull()?.id
                    // Starts a separate fetch for the first lifetime artist's top tracks before
                    // the artist list is published.
                    if (artistId != null) getArtistTopTracks(artistId = artistId)
                    lifetimeTopArtists.value = topArtists


                    lifetimeGenres.value = mapArtistsToGenres(topArtists)

                }
            }
        }
    }

    private fun loadLifetimeTopTracks() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.getTopTracks(timeRange = "long_term").collect { result ->
                if (result is Resource.Success) {
                    val topTracks = result.data.items
                    lifetimeTopTracks.value = topTracks
                    lifetimeTopAlbums.value = topTracks.groupBy { track -> track.album }.keys.toList()
                }
            }
        }
    }

    /**
     * Recently played data is requested through apiConnector.callService with GetRecentlyPlayed,
     * not through a repository method.
     */
    private suspend fun getRecentlyPlayed() {
            val call = spotifyRepository.apiConnector.callService(GetRecentlyPlayed(spotifyRepository))
            call.collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _recentlyPlayed.value = UIState(isLoading = true)
                    }

                    is Resource.Success -> {
                        _recentlyPlayed.value = UIState(
                            data = result.data.items
                        )
                    }

                    is Resource.Error -> {
                        _recentlyPlayed.value = UIState(error = result.errorMessage)
                    }
                    Resource.Idle -> {}
                }
            }
    }


    /**
     * Example: on 10 March this returns "February", on 15 March "March"; on 10 January Calendar
     * rolls back to December of the previous year. Locale.ENGLISH gives English names on every
     * device.
     */
    fun getMonthNameBasedOnDay(): String {
        val now = Calendar.getInstance()

        // If the day is less than 15, get previous month name
        if (now.get(Calendar.DAY_OF_MONTH) < 15) {
            now.add(Calendar.MONTH, -1)
        }

        val dateFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
        return dateFormat.format(now.time)
    }
    /**
     * Takes a snapshot of the current state; isDataAvailable needs all four lists to be non-empty.
     */
    fun getMonthlyRecap(): RecapData {
        val topTracks = topTracks4Weeks.value.data ?: emptyList()
        val topArtists = topArtists4Weeks.value.data ?: emptyList()
        val topAlbums = topAlbums4Weeks.value
        val topGenres = topGenres4Weeks.value
        // An unseen monthly recap selects the longer first-time page sequence.
        val isNewMonth = !(isMonthlyRecapSeen.value)
        val screens = getScreens(isNewMonth)
        return RecapData(
            period = RecapPeriod.MONTHLY,
            songs = topTracks,
            artists = topArtists,
            albums = topAlbums,
            genres = topGenres,
            isFirstTime = isNewMonth,
            pages = screens,
            isDataAvailable = topArtists.isNotEmpty() && topTracks.isNotEmpty() && topAlbums.isNotEmpty() && topGenres.isNotEmpty()
        )
    }




    fun getWeeklyRecap(): RecapData {
        // The weekly recap is built from recently played items, so counts are plays within that
        // list, not a ranked weekly chart.
        val recentlyPlayedTracks = recentlyPlayed.value.data ?: emptyList()
        val tracks = recentlyPlayedTracks.map { it.track }
        val albums = tracks.map { it.album }
        // A track with two artists counts once for each of them.
        val artists = tracks.map { it.artists }.flatten()
        val topGenres = topGenres4Weeks.value

        // Runs before counting; it sets images on the same artist objects that are counted and
        // returned below.
        setAlbumImagesForSimplifiedArtist(songs = tracks,artists = artists)


        // Counts use equality, e.g. tracks [A, B, A] give A 2 and B 1, so sortedTracks becomes [A,
        // B].
        val trackPlayCount = tracks.groupingBy { it }.eachCount()
        val albumPlayCount = albums.groupingBy { it }.eachCount()
        val artistPlayCount = artists.groupingBy { it }.eachCount()

        // distinct keeps first occurrences and the sort is stable, so items with equal counts stay
        // in recently played order.
        val sortedTracks = tracks.distinct().sortedByDescending { trackPlayCount[it] }
        val sortedAlbums = albums.distinct().sortedByDescending { albumPlayCount[it] }
        val sortedArtists = artists.distinct().sortedByDescending { artistPlayCount[it] }


        // Get top 3 play counts for each category
        val topTracksCounts = sortedTracks.take(3).map { trackPlayCount[it] ?: 0 }
        val topAlbumsCounts = sortedAlbums.take(3).map { albumPlayCount[it] ?: 0 }
        val topArtistsCounts = sortedArtists.take(3).map { artistPlayCount[it] ?: 0 }

        // Ensure lists have exactly 3 entries, filling missing values with null
        val topTracksPlayCount = topTracksCounts + List(3 - topTracksCounts.size) { null }
        val topAlbumsPlayCount = topAlbumsCounts + List(3 - topAlbumsCounts.size) { null }
        val topArtistsPlayCount = topArtistsCounts + List(3 - topArtistsCounts.size) { null }

        // As in the monthly recap, an unseen flag selects the first-time pages.
        val isNewWeek = !(isWeeklyRecapSeen.value)
        val screens = getScreens(isNewWeek)
        return RecapData(
            period = RecapPeriod.WEEKLY,
            songs = sortedTracks,
            artists = sortedArtists,
            albums = sortedAlbums,
            genres = topGenres,
            isFirstTime = isNewWeek,
            pages = screens,
            isDataAvailable = sortedTracks.isNotEmpty() && sortedArtists.isNotEmpty() && sortedAlbums.isNotEmpty() && topGenres.isNotEmpty(),
            songOccurrences = topTracksPlayCount,
            albumOccurrences = topAlbumsPlayCount,
            artistOccurrences = topArtistsPlayCount
        )
    }




    /**
     * The yearly recap reuses the long-term lists loaded at init, with no separate request for a
     * year.
     */
    fun getYearlyRecap(): RecapData {
        val topArtists = lifetimeTopArtists.value
        val topTracks = lifetimeTopTracks.value
        val topAlbums = lifetimeTopAlbums.value
        val topGenres = lifetimeGenres.value


        val isNewYear = !(isYearlyRecapSeen.value)
        val screens = getScreens(isNewYear)
        return RecapData(
            period = RecapPeriod.YEARLY,
            songs = topTracks,
            artists = topArtists,
            albums = topAlbums,
            genres = topGenres,
            isFirstTime = isNewYear,
            pages = screens,
            isDataAvailable = topArtists.isNotEmpty() && topTracks.isNotEmpty() && topAlbums.isNotEmpty() && topGenres.isNotEmpty()
        )
    }

    /**
     * Passes straight through to eventLogger; properties defaults to an empty map.
     */
    fun logEvent(
        eventName: String,
        properties: Map<String, Any?> = mutableMapOf()
    ) {
        eventLogger.log(eventName, properties)
    }
    /**
     * Saves the flag in AppDataStore; the collector in checkHomeButtonClickStatus then copies it
     * back into isShowMoreHomeOrTopClickedBefore.
     */
    fun setHomeButtonClickStatus(clicked:Boolean) {
        viewModelScope.launch {
            appDataStore.setHomeButtonClickStatus(clicked)
        }
    }

}
