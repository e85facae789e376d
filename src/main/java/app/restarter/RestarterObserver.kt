/*
 * Keeps Restarter.isStarted in step with the observed lifecycle: ON_START sets it true, ON_STOP
 * sets it false, and every other event leaves it unchanged.
 */
package app.restarter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RestarterObserver(val restarter: Restarter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            restarter.isStarted = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.isStarted = false
        }
    }
}
