/*
 * Action whose variant either steps an Int state up to a cap or sets a Boolean state to true.
 */
package app.story

import androidx.compose.runtime.MutableState

internal class StateIncrementAction(
    private val state: MutableState<*>,
    private val variant: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val state = this.state as MutableState<Int>
                // From 1 the value becomes 2; at 2 it stays 2.
                if (state.value >= 2) return
                state.value = state.value + 1
            }
            else -> (state as MutableState<Boolean>).value = true
        }
    }
}
