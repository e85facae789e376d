/*
 * Adapts one untyped target object to many callback interfaces used by the media, billing,
 * analytics and credential code. Each override casts target to the type its call site expects,
 * then either forwards to a helper or does the work inline. Inline work includes time-to-sample
 * conversion, subtitle sample buffering, track candidate building and a playback-thread check.
 * Only then on Task uses kind to choose a branch. A wrong target type throws ClassCastException
 * when that method runs.
 */
package app.callbacks

import android.os.Looper
import android.widget.Toast
import androidx.credentials.playservices.HiddenActivity
import audio.Capabilities
import audio.CapabilitiesReceiver
import audio.DefaultSink
import captions.ReorderQueue
import collect.BaseList
import collect.FixedList
import color.ColorMath
import color.TransferFunction
import color.TransferParams
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFb1cSDK
import com.appsflyer.internal.AFd1vSDK
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import errors.ErrorCodes
import extractor.BinarySearchSeeker
import extractor.CaptionUtil
import extractor.StreamMetadata
import guard.Guard
import java.util.concurrent.Callable
import media.TrackGroup
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt
import parsing.CaptionParser
import selection.TrackSelector
import stream.Stage
import subtitle.CueEncoder
import subtitle.SubtitleExtractor
import subtitle.TimedCues
import tasks.CleanupTask
import tasks.ProductsCallback
import text.Strings
import util.Consumer
import util.DataBuffer
import util.MathUtil

// [kind] selects the behaviour where several call sites share one interface method.
class EventForwarder(val target: Any?, val kind: Int) : Guard.CriticalSection<Any?>, OnFailureListener,
    BinarySearchSeeker.TimeConverter, Consumer<Any?>, Stage.Listener, AFd1vSDK.AFa1ySDK,
    OnSuccessListener<AppSetIdInfo>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    ReorderQueue.Output, CapabilitiesReceiver.Listener, TransferFunction, EventListener.Factory,
    TrackSelector.Candidate.Factory<TrackSelector.TrackInfo>, ResultCallback<AdaptyPaywall> {

    /**
     * Scales time by sampleRate / 1000000, treating time as microseconds, then clamps to the last
     * sample. For example, 500000 at 44100 gives 22050, and with 20000 total samples that is
     * clamped to 19999.
     */
    override fun toTargetTime(time: Long): Long {
        val metadata = target as StreamMetadata
        return MathUtil.clamp(time * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

    /**
     * Every cue batch is encoded and stored, but it is written on only when no seek time is set or
     * it starts at or after the seek time.
     */
    override fun accept(value: Any?) {
        val timed = value as TimedCues
        val extractor = target as SubtitleExtractor
        val startTime = timed.startTime
        // A null encoder throws IllegalStateException here, before any sample is added.
        checkNotNull(extractor.encoder)
        val encoded = CueEncoder.encode(timed.cues, timed.duration)
        val sample = SubtitleExtractor.Sample(startTime, encoded)
        extractor.samples.add(sample)
        val seekTime = extractor.seekTime
        // -9223372036854775807L marks an unset seek time
        if (seekTime == -9223372036854775807L || timed.startTime >= seekTime) {
            extractor.write(sample)
        }
    }

    /**
     * Builds one TrackInfo per track in the group, pairing index i with support[i]. Support must
     * hold at least group.length entries; an empty group gives an empty list.
     */
    override fun createCandidates(
        group: TrackGroup,
        support: IntArray,
        rendererIndex: Int,
    ): BaseList<TrackSelector.TrackInfo> {
        val builder = FixedList.Builder<TrackSelector.TrackInfo>()
        for (i in 0 until group.length) {
            val trackSupport = support[i]
            val parameters = target as TrackSelector.Parameters
            builder.add(TrackSelector.TrackInfo(rendererIndex, group, i, parameters, trackSupport))
        }
        return builder.build()
    }

    /**
     * Must run on the sink's playback looper; otherwise it throws and names both threads, using
     * "null" where no looper exists.
     */
    override fun onCapabilitiesChanged(capabilities: Capabilities) {
        val sink = target as DefaultSink
        val looper = Looper.myLooper()
        val playbackLooper = sink.playbackLooper
        if (playbackLooper != looper) {
            val playbackThread = if (playbackLooper == null) "null" else playbackLooper.thread.name
            val currentThread = if (looper == null) "null" else looper.thread.name
            throw IllegalStateException(
                Strings.concat("Current looper (", currentThread, ") is not the playback looper (", playbackThread, ")")
            )
        }
        val current = sink.capabilities
        // The new capabilities are stored only when some were already set and they differ; a first
        // report while current is null is not stored.
        if (current != null && capabilities != current) {
            sink.capabilities = capabilities
            val listener = sink.listener
            if (listener != null) {
                val renderer = listener.`this$0`
                // z is read while holding the lock on renderer.a, and the selector's context is
                // then checked under the selector's own lock; a null context throws
                // IllegalStateException.
                val selectorFactory = synchronized(renderer.a) { renderer.z }
                if (selectorFactory != null) {
                    val selector = selectorFactory as TrackSelector
                    synchronized(selector.lock) { checkNotNull(selector.context) }
                }
            }
        }
    }

    override fun create(call: Call): EventListener {
        // Target must be an EventListener; the call is passed with it to the helper, which
        // produces the listener for that call.
        return _UtilJvmKt.a(target as EventListener, call)
    }

    override fun consume(time: Long, buffer: DataBuffer) {
        CaptionUtil.consume(time, buffer, (target as CaptionParser).outputs)
    }

    override fun execute(): Any? {
        // Returns whatever perform returns on the CleanupTask target.
        return (target as CleanupTask).perform()
    }

    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun transform(x: Double): Double {
        // Applies the transfer curve described by the TransferParams target to x.
        return ColorMath.transfer(target as TransferParams, x)
    }

    override fun onConfigurationChanged(enabled: Boolean) {
        AFa1tSDK.c(target as AFa1tSDK, enabled)
    }

    /**
     * Only an ApiException whose status code is in interruptedCodes maps to CREATE_INTERRUPTED;
     * every other exception maps to CREATE_UNKNOWN.
     */
    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity
        val type =
            if (e is ApiException) {
                if (ErrorCodes.interruptedCodes.contains(e.statusCode)) "CREATE_INTERRUPTED" else "CREATE_UNKNOWN"
            } else {
                "CREATE_UNKNOWN"
            }
        val receiver = activity.a
        // The receiver is force-unwrapped, so a null activity.a throws NullPointerException before
        // the error is reported.
        activity.a(receiver!!, type, "During create public key credential, fido registration " +
                "failure: " + e.message)
    }

    /**
     * On success, the paywall's products are fetched and passed to a ProductsCallback that holds
     * this paywall and UI. On error, the progress dialog is cancelled and a short toast shows the
     * error message.
     */
    override fun onResult(result: AdaptyResult<AdaptyPaywall>) {
        val paywallUi = target as PaywallUi
        if (result is AdaptyResult.Success) {
            val paywall = result.value
            Adapty.getPaywallProducts(paywall, ProductsCallback(paywall, paywallUi))
        } else if (result is AdaptyResult.Error) {
            paywallUi.progressDialog.cancel()
            Toast.makeText(paywallUi, "something went wrong" + result.error.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(info: AppSetIdInfo) {
        AFb1cSDK.a(target as AFb1cSDK, info)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            // Kind 8 expects a SessionReportingCoordinator as target; every other kind expects a
            // Callable.
            8 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            else -> CrashlyticsWorker.h(target as Callable<Void>, task)
        }
    }
}
