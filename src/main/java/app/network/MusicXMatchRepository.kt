package app.network

import com.ixlador.app.network.MusicXMatchApi

/** The lyrics service, at the URL and with the key of the app's settings. */
class MusicXMatchRepository(
    val musicXMatchApi: MusicXMatchApi,
    val apiConnector: ApiConnector,
    val lyricsUrl: String,
    val apiKey: String
)
