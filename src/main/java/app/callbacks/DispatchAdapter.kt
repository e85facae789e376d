/*
 * Adapts one untyped target object to many single-method callback interfaces, so one class can
 * stand in for several small callback implementations. Each override casts target to the type that
 * its call site expects and forwards the call, mostly to a static helper on that type. Where one
 * interface method serves several call sites, kind picks the branch. The only state is the two
 * constructor values, and a target of the wrong type fails with ClassCastException when the method
 * runs.
 */
package app.callbacks

import android.os.Bundle
import androidx.media3.exoplayer.g_2
import captions.ReorderQueue
import com.adapty.ui.listeners.AdaptyUiTagResolver
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import extractor.CaptionUtil
import guard.Guard
import media.PlaybackUpdate
import media.TrackRowContent
import playback.PlaybackInfo
import streams.StreamReader
import util.DataBuffer
import util.ListenerSet

// [kind] selects the behaviour where several call sites share one interface method.
class DispatchAdapter(val target: Any?, val kind: Int) : Guard.CriticalSection<Any?>, OnSuccessListener<Any?>,
    ReorderQueue.Output, AnalyticsEventLogger, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, ListenerSet.Event<Any?>, AdaptyUiTagResolver {

    /**
     * Target must be a StreamReader; the time and buffer go to CaptionUtil together with that
     * reader's outputs.
     */
    override fun consume(time: Long, buffer: DataBuffer) {
        CaptionUtil.consume(time, buffer, (target as StreamReader).outputs)
    }

    override fun execute(): Any? {
        // Kind 0 treats target as an Uploader and resets its metrics; any other kind treats it as
        // a WorkInitializer. Both branches return null, so the critical section yields no value.
        when (kind) {
            0 -> {
                (target as Uploader).metrics.reset()
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Each active context is scheduled with 1 as the second argument; an empty result
                // schedules nothing.
                for (context in initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }

    /**
     * The listener argument must be a TrackRowContent.Listener for every kind; only the target
     * type and the callback differ by kind.
     */
    override fun invoke(listener: Any?) {
        val playerListener = listener as TrackRowContent.Listener
        when (kind) {
            9 -> {
                val info = target as PlaybackInfo
                val playWhenReady = info.playWhenReady
                // Kind 9 passes the playback state and playWhenReady, both read from the same
                // PlaybackInfo target.
                playerListener.onPlaybackChanged(info.playbackState, playWhenReady)
            }
            10 -> {
                playerListener.onStateUpdated((target as g_2).O)
            }
            else -> {
                playerListener.onUpdate(target as PlaybackUpdate)
            }
        }
    }

    override fun logEvent(name: String, params: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, params)
    }

    /**
     * The cast to a one-argument function is unchecked, so a target of another type fails only at
     * the invoke call.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }

    /**
     * Returns null when the map has no entry for tag or maps it to null; a value that is not a
     * String throws ClassCastException.
     */
    override fun replacement(tag: String): String? {
        return (target as Map<*, *>)[tag] as String?
    }

    override fun then(result: Any?): Task<Any?> {
        // The incoming result must be a ConfigContainer, and target must be a FetchResponse.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 6 expects a SuccessContinuation as target; every other kind expects a
        // FirebaseRemoteConfig.
        return when (kind) {
            6 -> {
                CrashlyticsWorker.f(target as SuccessContinuation<Any?, Any?>, task)
            }
            else -> {
                FirebaseRemoteConfig.b(target as FirebaseRemoteConfig, task)
            }
        }
    }
}
