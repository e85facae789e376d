// Stand-in for Spotify's authorization page (an outside sign-in service, not rebuilt): where the
// listener would sign in and consent, it asks the backend replacement for a one-time code,
// GET {backend_base_url}authorize?client_id=...&redirect_uri=... answering {"code": "..."}, and
// hands the code back as the page hands one to the redirect URI. backend_base_url is the app's
// setting (a string resource) that points at this machine. Only the members the app calls.
package com.spotify.sdk.android.auth

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class AuthorizationRequest(val clientId: String, val redirectUri: String)

/** The page's answer: a code, or why there is none. */
class AuthorizationResponse(val code: String?, val error: String?)

object AuthorizationClient {
    /** Asks for a code off the main thread and answers on it. */
    fun authorize(context: Context, request: AuthorizationRequest, onResponse: (AuthorizationResponse) -> Unit) {
        val base = context.getString(context.resources.getIdentifier("backend_base_url", "string", context.packageName))
        val url = Uri.parse(base + "authorize").buildUpon()
            .appendQueryParameter("client_id", request.clientId)
            .appendQueryParameter("redirect_uri", request.redirectUri)
            .build().toString()
        Thread {
            val response = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode == 200) {
                        AuthorizationResponse(JSONObject(connection.inputStream.bufferedReader().readText()).getString("code"), null)
                    } else {
                        AuthorizationResponse(null, "HTTP ${connection.responseCode}")
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                AuthorizationResponse(null, e.message ?: e.toString())
            }
            Handler(Looper.getMainLooper()).post { onResponse(response) }
        }.start()
    }
}
