/*
 * Adapts one held target object to several callback interfaces: each override casts target, and
 * sometimes its argument, to the type that callback needs and forwards the call. Where one
 * interface serves more than one use, kind picks the branch, in invoke(value), then and
 * applyAsDouble. send does a gzip-compressed JSON POST using the target UploadBackend's encoder
 * and read timeout, and returns the status, an optional redirect URL and a wait time. Nothing is
 * kept between calls, and a kind paired with the wrong target type fails with ClassCastException
 * at the cast.
 */
package app.callbacks

import analytics.AnalyticsObserver
import android.util.Log
import color.ColorCurves
import color.DoubleTransform
import color.RgbModel
import color.TransferParams
import com.adapty.ui.internal.ui.PaywallViewModel
import com.adapty.ui.listeners.AdaptyUiObserverModeHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlador.app.pages.splash.RoutingViewModel
import events.TrackedEvent
import guard.SyncGuard
import handlers.ResultHandler
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import logging.LogHelper
import playback.MediaDetails
import playback.PlayerEvents
import player.PlaybackSnapshot
import retry.RetryRunner
import text.TextGroup
import tracking.Tracker
import transport.UploadBackend
import transport.model.UploadResult
import util.ListenerList
import util.ValueConsumer
import work.WorkItem

/** Callback adapter whose behaviour is selected by [kind]. */
class DispatchAdapter2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) :
    RetryRunner.Attempt,
    OnSuccessListener<Any>,
    OnCompleteListener<Any>,
    ValueConsumer,
    AdaptyUiObserverModeHandler.PurchaseStartCallback,
    Continuation<Any, Any>,
    ListenerList.Notification,
    DoubleTransform,
    SyncGuard.Section {

    /**
     * Ignores eventInfo and stores the list as target with kind 10, so every kind-switched method
     * takes its fallback branch.
     */
    constructor(eventInfo: AnalyticsObserver.EventInfo?, list: List<*>?) : this(list, 10)

    @Throws(IOException::class)
    override fun send(input: Any): UploadBackend.Response {
        val request = input as UploadBackend.Request
        val backend = target as UploadBackend

        val url: URL = request.url
        if (Log.isLoggable(LogHelper.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }

        val finalUrl = request.url
        val httpURLConnection = finalUrl.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.readTimeout
        httpURLConnection.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the branch at the
        // end, which returns the Location to the caller.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = request.apiKey
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Only writing the gzip-compressed body maps failures to 500/400 responses.
        try {
            // The gzip stream is closed inside the connection's output stream, so the gzip trailer
            // is written before the connection stream closes.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable(LogHelper.tag("CctTransportBackend"), 6)
            return UploadBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable(LogHelper.tag("CctTransportBackend"), 6)
            return UploadBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable(LogHelper.tag("CctTransportBackend"), 6)
            return UploadBackend.Response(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable(LogHelper.tag("CctTransportBackend"), 6)
            return UploadBackend.Response(400, null, 0L)
        }

        // Reading responseCode completes the request and waits for the server's status.
        val responseCode = httpURLConnection.responseCode
        if (Log.isLoggable(LogHelper.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }

        var depth10Multiplier = httpURLConnection.getHeaderField("Content-Type")
        LogHelper.debug("CctTransportBackend", "Content-Type: %s", depth10Multiplier)
        depth10Multiplier = httpURLConnection.getHeaderField("Content-Encoding")
        LogHelper.debug("CctTransportBackend", "Content-Encoding: %s", depth10Multiplier)

        // Any status other than 200 that is not one of the three redirects is returned without
        // reading the body, e.g. 404 gives Response(404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return UploadBackend.Response(responseCode, null, 0L)
            }
            val response =
                httpURLConnection.inputStream.use { inputStream ->
                    val stream =
                        if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                    stream.use { input ->
                        val waitMillis =
                            UploadResult.fromReader(BufferedReader(InputStreamReader(input))).waitMillis
                        UploadBackend.Response(responseCode, null, waitMillis)
                    }
                }
            return response
        }

        // Redirect: hand the new location back to the caller.
        val headerField = httpURLConnection.getHeaderField("Location")
        return UploadBackend.Response(responseCode, URL(headerField), 0L)
    }

    override fun accept(value: Any) {
        val event = value as TrackedEvent

        val listener = target as Tracker.Listener

        listener.onEvent(event)
    }

    override fun execute(): Any? {
        // Returns the WorkItem's compute result unchanged, including null.
        return (target as WorkItem).compute()
    }

    override fun invoke() {
        PaywallViewModel.c(target as PaywallViewModel)
    }

    override fun invoke(value: Any) {
        // Kinds 7 to 9 pass a player event held in target to the listener given as value, each
        // calling a different listener method.
        when (kind) {
            7 -> {
                val listener = value as PlayerEvents.Listener
                listener.onMediaDetails(target as MediaDetails)
            }
            8 -> {
                val listener = value as PlayerEvents.Listener
                listener.onSnapshotInfo((target as PlaybackSnapshot).info)
            }
            9 -> {
                val listener = value as PlayerEvents.Listener
                listener.onTextGroup(target as TextGroup)
            }
            else -> {
                // Any other kind only checks that value is an AnalyticsObserver and does nothing
                // else.
                value as AnalyticsObserver
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        RoutingViewModel.handleTaskResult(target as Function0<Unit>, task)
    }

    override fun onSuccess(result: Any) {
        val handler = target as ResultHandler

        handler.invoke(result)
    }

    override fun then(task: Task<Any>): Any? {
        // Kind 5 passes the target Callable and the task to CrashlyticsWorker; every other kind
        // passes the target Task and the task to FirebaseRemoteConfig.
        return when (kind) {
            5 -> {
                CrashlyticsWorker.a(target as Callable<*>, task)
            }
            else -> {
                FirebaseRemoteConfig.d(target as Task<*>, task)
            }
        }
    }

    override fun applyAsDouble(doubleValue: Double): Double {
        return when (kind) {
            // Runs the model's transform and clamps the result to its range, e.g. with min 0, max
            // 1 and a transform output of 1.3, the result is 1.0.
            11 -> {
                val rgb = target as RgbModel
                rgb.transform
                    .applyAsDouble(doubleValue)
                    .coerceIn(rgb.minValue.toDouble(), rgb.maxValue.toDouble())
            }
            12 -> {
                // The function may return any Number, which is widened to Double.
                val function = target as Function1<Double, Number>

                function.invoke(doubleValue).toDouble()
            }
            else -> {
                // Any kind other than 11 and 12 evaluates the input through ColorCurves with the
                // target TransferParams.
                ColorCurves.evaluate(target as TransferParams, doubleValue)
            }
        }
    }
}
