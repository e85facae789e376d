package app.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Tracks the [Lifecycle] of [owner] once [attach] has been called.
 *
 * [attach] **must** be called while the owner is still in its initialization stage.
 */
class Restarter(
    val owner: SavedStateRegistryOwner,
    val onAttach: () -> Unit = {},
) {

    val registry = StateRegistry()
    val providers = LinkedHashMap<Any?, Any?>()
    var attached = false
    var restoredState: Bundle? = null
    var restored = false
    // Starts true, so the owner counts as started until the first stop event arrives.
    var isStarted = true

    // onAttach runs before the observer is added, and attached is set only after both succeed, so
    // a throwing onAttach leaves attach callable again.
    fun attach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during " +
                    "owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach()
        lifecycle.addObserver(RestarterObserver(this))
        attached = true
    }

    companion object
}
