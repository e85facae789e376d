/*
 * Wraps one MediaPlayer that streams a URL and exposes its state as Compose state.
 * initializePlayer must run first, because until then mediaPlayer is null and playPause and seekTo
 * do nothing. Once the player is prepared, playPause toggles playback and a coroutine polls the
 * position while it plays.
 */
package com.ixlador.app.pages.info.songinfo.viewmodel

import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerViewModel : ViewModel() {
    private var mediaPlayer: MediaPlayer? = null

    private val _isMediaPlaying = mutableStateOf(false)
    val isMediaPlaying: Boolean
        get() = _isMediaPlaying.value

    private fun setMediaPlaying(value: Boolean) {
        _isMediaPlaying.value = value
    }

    private val _currentProgress = mutableStateOf(0)
    val currentProgress: Int
        get() = _currentProgress.value

    private fun setCurrentProgress(value: Int) {
        _currentProgress.value = value
    }

    private var progressJob: Job? = null

    private val _isBuffering = mutableStateOf(true)
    val isBuffering: Boolean
        get() = _isBuffering.value

    private fun setBuffering(value: Boolean) {
        _isBuffering.value = value
    }

    private val _currentUrl = mutableStateOf("")
    val currentUrl: String
        get() = _currentUrl.value

    private fun setCurrentUrl(value: String) {
        _currentUrl.value = value
    }

    /**
     * Polls once a second in milliseconds, and the loop ends by itself when the player stops
     * reporting playing.
     */
    fun startProgressUpdates() {
        progressJob = viewModelScope.launch {
            while (mediaPlayer?.isPlaying == true) {
                delay(1_000)
                setCurrentProgress(mediaPlayer?.currentPosition ?: 0)
            }
        }
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Toggles based on the player's own isPlaying, then copies the result into isMediaPlaying.
     */
    fun playPause() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
                stopProgressUpdates()
            } else {
                it.start()
                startProgressUpdates()
            }

            setMediaPlaying(it.isPlaying)
        }
    }

    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
        // Progress is set at once so the UI moves without waiting for the next poll.
        setCurrentProgress(position)
    }

    fun initializePlayer(url: String, autoPlay: Boolean = false, isLooping: Boolean = false) {
        // Frees any earlier player so that only one is held at a time.
        mediaPlayer?.release()

        mediaPlayer = MediaPlayer().apply {
            this.isLooping = isLooping
            setDataSource(url)

            // Runs after preparation finishes, resetting to a stopped state at zero and starting
            // playback only when autoPlay is set.
            setOnPreparedListener {
                setBuffering(false)

                setMediaPlaying(false)
                setCurrentProgress(0)
                seekTo(0)
                if (autoPlay) {
                    playPause()
                }
            }

            setOnCompletionListener {
                stopProgressUpdates()
                setMediaPlaying(false)
                setCurrentProgress(0)
            }

            prepareAsync()
        }

        // The prepared listener later clears buffering, so isBuffering stays true until then.
        setCurrentUrl(url)
        setBuffering(true)
    }

    override fun onCleared() {
        mediaPlayer?.release()
        super.onCleared()
    }

    fun destroy() {
        mediaPlayer?.release()
    }
}
