/*
 * A callback that sets a shared boolean state to false when invoked.
 */
package app.paywall

import androidx.compose.runtime.MutableState

class StateFalseSetter(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
