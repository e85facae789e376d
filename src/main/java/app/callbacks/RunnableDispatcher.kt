/*
 * Runs one fixed action on target, chosen by kind. Each action is a cast followed by one call or a
 * short sequence of calls. Any kind outside 0 to 9 falls to the last branch, which decrements a
 * BusyTracker's busy count.
 */
package app.callbacks

import android.os.Trace
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.I_2
import com.appsflyer.AFLogger
import com.google.firebase.installations.FirebaseInstallations
import counter.BusyTracker
import java.util.ArrayList
import sched.DeferredTask
import stream.CompletionObserver

/** Runnable whose work is selected by [kind]. */
class RunnableDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Ignores flag and uses kind 1, so run just calls onComplete on the observer.
     */
    constructor(observer: CompletionObserver?, flag: Boolean?) : this(observer, 1)

    override fun run() {
        val target = target

        when (kind) {
            0 -> {
                val target = target as WorkCoordinator

                // Wraps the coordinator in a kind-1 TaskDispatcher and queues it on the
                // coordinator's own queue, so the work runs later rather than during this call.
                val task = TaskDispatcher(target, 1)
                target.queue.enqueue(task)
            }
            1 -> {
                target as CompletionObserver
                target.onComplete()
            }
            2 -> {
                val target = target as ComponentActivity
                ComponentActivity.c(target)
            }
            3 -> {
                val target = target as androidx.compose.ui.platform.v_2
                // Each call sits in its own trace section, and the finally blocks keep every
                // beginSection paired with an endSection even if a call throws.
                Trace.beginSection("measureAndLayout")
                try {
                    target.d.A(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.n()
                } finally {
                    Trace.endSection()
                }
                // Cleared only after both sections finish without throwing.
                target.L = false
            }
            4 -> {
                val target = target as ArrayList<*>
                I_2.c(4, target)
            }
            5 -> {
                val target = target as Function1<*, *>
                AFLogger.b(target)
            }
            6 -> {
                val target = target as FirebaseInstallations
                FirebaseInstallations.d(target)
            }
            7 -> {
                val target = target as androidx.media3.ui.d_2
                target.invalidate()
            }
            8 -> {
                val target = target as Toolbar
                // Either link in this chain may be null, in which case nothing is collapsed.
                val f = target.U
                val menuHelper: androidx.appcompat.view.menu.h_2? = f?.b
                menuHelper?.collapseActionView()
            }
            9 -> {
                val target = target as DeferredTask
                DeferredTask.runDeferred(target)
            }
            else -> {
                val target = target as BusyTracker
                // Lowers the count by one with no lower bound, e.g. 1 becomes 0 and 0 becomes -1.
                target.busyCount--
            }
        }
    }
}
