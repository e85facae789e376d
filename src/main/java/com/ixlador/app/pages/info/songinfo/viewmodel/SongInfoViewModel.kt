/*
 * Loads everything a song detail screen shows for one track id taken from the saved state: the
 * track, its first artist and that artist's albums, audio features, a summarized audio analysis,
 * recommendations, lyrics and the saved flag. Each loader launches its own IO coroutine, sends a
 * job through a repository's apiConnector and turns each emitted Resource into a Compose state
 * holder as loading, data or error. getSongContents starts the loads that need only the track id.
 * The artist, album and lyrics loads need fields of the loaded track, so they start only after the
 * track load succeeds. toggleSave reads the saved flag to choose between saving and unsaving, and
 * both paths write that flag back.
 */
package com.ixlador.app.pages.info.songinfo.viewmodel

import app.db.AppDataStore
import app.network.ArtistAlbumsLoader
import app.network.ArtistLoader
import app.network.AudioAnalysisLoader
import app.network.AudioFeatureLoader
import app.network.CheckSavedTrackJob
import app.network.GetRecommendations
import app.network.GetTrack
import app.network.LyricsLoader
import app.network.MusicXMatchRepository
import app.network.Resource
import app.network.SaveTrackJob
import app.network.SpotifyRepository
import app.network.UnSaveTrackJob
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.songinfo.api.data.SoundAnalysis
import com.ixlador.app.pages.stats.api.AudioFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SongInfoViewModel(
	private val savedStateHandle: SavedStateHandle,
	private val spotifyRepository: SpotifyRepository,
	private val musicXMatchRepository: MusicXMatchRepository ,
	private val appDataStore: AppDataStore
): ViewModel() {

	/**
	 * Collection of syncEnabledFlow starts with the first subscriber and then stays active for the
	 * view model's lifetime; until the data store emits, the value reads false.
	 */
	val isUserPremium: StateFlow<Boolean> = appDataStore.syncEnabledFlow.stateIn(
		scope = viewModelScope, started = SharingStarted.Lazily, initialValue = false
	)

	/**
	 * Read once at construction; a missing "track_id" entry leaves an empty string, which every
	 * request below then uses as it is.
	 */
	private val trackID = savedStateHandle.get<String>("track_id") ?: ""

	/**
	 * Every UI state starts as UIState(true), so the screen shows loading before the first
	 * emission arrives instead of an empty result.
	 */
	private val _track = mutableStateOf(UIState<Track>(true))
	val track: MutableState<UIState<Track>>
		get() = _track

	private val _artist = mutableStateOf(UIState<Artist>(true))
	val artist: MutableState<UIState<Artist>>
		get() = _artist

	private val _artistAlbums = mutableStateOf(UIState<List<SimplifiedAlbum>>(true))
	val artistAlbums: MutableState<UIState<List<SimplifiedAlbum>>>
		get() = _artistAlbums

	private val _audioFeature = mutableStateOf(UIState<AudioFeature>(true))
	val audioFeature: MutableState<UIState<AudioFeature>>
		get() = _audioFeature

	private val _audioAnalysis = mutableStateOf(UIState<SoundAnalysis>(true))
	val audioAnalysis: MutableState<UIState<SoundAnalysis>>
		get() = _audioAnalysis

	private val _recommendedTracks = mutableStateOf(UIState<List<SimplifiedTrack>>(true))
	val recommendedTracks: MutableState<UIState<List<SimplifiedTrack>>>
		get() = _recommendedTracks

	private val _lyrics = mutableStateOf(UIState<String>(true))
	val lyrics: MutableState<UIState<String>>
		get() = _lyrics

	/**
	 * Stays false until checkUserSavedTrack reports otherwise; toggleSave reads it, so a toggle
	 * made before that check completes takes the save path.
	 */
	private val _isSongSaved = mutableStateOf(false)
	val isSongSaved: MutableState<Boolean>
		get() = _isSongSaved



	/**
	 * The five loads run concurrently in separate coroutines, so their states may fill in any
	 * order; calling this again launches a second set of requests that write to the same states.
	 */
	fun getSongContents() {
		getSong()
		getAudioFeatures()
		loadAudioAnalysis()
		getRecommendations()
		checkUserSavedTrack()
	}

	private fun checkUserSavedTrack() {
		viewModelScope.launch(Dispatchers.IO) {
			// The job takes a list of ids and returns one boolean per id, so with a single id the
			// first element is this track's saved flag.
			spotifyRepository.apiConnector.callService(CheckSavedTrackJob(spotifyRepository,
				listOf(trackID))).collect {
				// Only a success changes the flag; loading and error emissions leave the last
				// known value in place.
				when (it) {
					is Resource.Loading -> {

					}
					is Resource.Success -> {
						_isSongSaved.value = it.data.first()
					}
					is Resource.Error -> {

					}
					else -> {

					}
				}
			}
		}
	}

	/**
	 * The flag changes only when the chosen job's flow emits, not at the moment of the call, so
	 * two calls made before that can both take the same branch.
	 */
	fun toggleSave() {
		if (isSongSaved.value) {
			unSaveTrack()
		} else {
			saveTrack()
		}
	}

	private fun getArtist(artistID: String) {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(ArtistLoader(spotifyRepository, artistID)).collect {
				when (it) {
					is Resource.Loading -> {
						// Each emission replaces the whole state object, so a loading state clears
						// any earlier data or error.
						_artist.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						_artist.value = UIState(
							data = it.data
						)
					}
					is Resource.Error -> {
						_artist.value = UIState(
							error = it.errorMessage
						)
					}
					else -> {

					}
				}
			}
		}
	}

	private fun getArtistAlbums(artistID: String) {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(ArtistAlbumsLoader(spotifyRepository, artistID)).collect {
				when (it) {
					is Resource.Loading -> {
						_artistAlbums.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						// Only the items list of the paged album response is kept.
						_artistAlbums.value = UIState(
							data = it.data.items
						)
					}
					is Resource.Error -> {
						_artistAlbums.value = UIState(
							error = it.errorMessage
						)
					}
					else -> {

					}
				}
			}
		}
	}

	private fun saveTrack() {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(SaveTrackJob(spotifyRepository, listOf(trackID))).collect {
				when (it) {
					is Resource.Idle, is Resource.Success -> {
						_isSongSaved.value = true
					}
					else -> {

					}
				}
			}
		}
	}

	private fun unSaveTrack() {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(UnSaveTrackJob(spotifyRepository, listOf(trackID))).collect {
				when (it) {
					is Resource.Idle, is Resource.Success -> {
						_isSongSaved.value = false
					}
					else -> {

					}
				}
			}
		}
	}

	private fun getSong() {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(GetTrack(spotifyRepository, trackID)).collect {
				when (it) {
					is Resource.Loading -> {
						_track.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						_track.value = UIState(data = it.data)
						// The artist load, the album load and the lyrics search all use only the
						// first listed artist, and first() throws if the list is empty. These
						// three loads run concurrently once the track arrives; until then the
						// artist and album states stay in their initial loading state.
						getArtist(it.data.artists.first().id)
						getArtistAlbums(it.data.artists.first().id)
						getLyrics(it.data.name, it.data.artists.first().name)
					}
					is Resource.Error -> {
						_track.value = UIState(error = it.errorMessage)
					}
					else -> {

					}
				}
			}
		}
	}

	private fun loadAudioAnalysis() {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(AudioAnalysisLoader(spotifyRepository, trackID)).collect {
				when (it) {
					is Resource.Loading -> {
						_audioAnalysis.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						val data = it.data.track

						// Values 0 to 11 map to pitch names starting at C; no detected key shows "-".
						val key = when(data.key) {
							0 -> "C"
							1 -> "C#/Db"
							2 -> "D"
							3 -> "D#/Eb"
							4 -> "E"
							5 -> "F"
							6 -> "F#/Gb"
							7 -> "G"
							8 -> "G#/Ab"
							9 -> "A"
							10 -> "A#/Bb"
							11 -> "B"
							else -> "-"
						}

						// Any mode value other than 0 reads as "Major".
						val mode = if (data.mode == 0) "Minor" else "Major"

						// Only the numerator comes from the analysis and the denominator is always
						// 4, so a timeSignature of 3 becomes "3/4".
						val timeSignature = "${data.timeSignature}/4"


						// toInt truncates the tempo toward zero, so 120.9 becomes 120; loudness
						// passes through unchanged.
						val analysis = SoundAnalysis(
							key = key,
							tempo = data.tempo.toInt(),
							loudness = data.loudness,
							mode = mode,
							timeSignature = timeSignature)
						_audioAnalysis.value = UIState(
							data = analysis
						)
					}
					is Resource.Error -> {
						_audioAnalysis.value = UIState(
							error = it.errorMessage
						)
					}
					else -> {

					}
				}
			}
		}
	}
	private fun getAudioFeatures() {
		viewModelScope.launch(Dispatchers.IO) {
			spotifyRepository.apiConnector.callService(AudioFeatureLoader(spotifyRepository, trackID)).collect {
				when (it) {
					is Resource.Loading -> {
						_audioFeature.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						_audioFeature.value = UIState(
							data = it.data
						)
					}
					is Resource.Error -> {
						_audioFeature.value = UIState(
							error = it.errorMessage
						)
					}
					else -> {

					}
				}
			}
		}
	}

	private fun getRecommendations() {
		viewModelScope.launch(Dispatchers.IO) {
			// This track alone is the seed list, and only the tracks list of the response is kept.
			spotifyRepository.apiConnector.callService(GetRecommendations(spotifyRepository, listOf(trackID))).collect {
				when (it) {
					is Resource.Loading -> {
						_recommendedTracks.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						_recommendedTracks.value = UIState(
							data = it.data.tracks
						)
					}
					is Resource.Error -> {
						_recommendedTracks.value = UIState(
							error = it.errorMessage
						)
					}
					else -> {

					}
				}
			}
		}
	}

	private fun getLyrics(songName: String, artistName: String) {
		viewModelScope.launch(Dispatchers.IO) {
			// Lyrics go through the separate lyrics repository and are looked up by track name and
			// first artist name, not by track id.
			musicXMatchRepository.apiConnector.callService(LyricsLoader(musicXMatchRepository, songName, artistName)).collect {
				when(it) {
					is Resource.Loading -> {
						_lyrics.value = UIState(isLoading = true)
					}
					is Resource.Success -> {
						// The whole notice line has to be removed before asterisks are stripped,
						// because that line itself contains asterisks and would no longer match
						// afterwards. The "*" pass then drops every remaining asterisk, and trim
						// removes whitespace left at the ends.
						val cleanLyrics: String = it.data.message.body.lyrics.lyricsBody
							.replace("*** This Lyrics is NOT for Commercial use ***", "")
							.replace("(1409623254651)", "")
							.replace("*", "")
							.trim()
						_lyrics.value = UIState(data = cleanLyrics)
					}
					is Resource.Error -> {
						_lyrics.value = UIState(
							error = it.errorMessage
						)
					}
					else -> {

					}
				}
			}
		}
	}
}
