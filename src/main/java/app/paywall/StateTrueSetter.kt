/*
 * A callback that sets a shared boolean state to true when invoked.
 */
package app.paywall

import androidx.compose.runtime.MutableState

class StateTrueSetter(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
