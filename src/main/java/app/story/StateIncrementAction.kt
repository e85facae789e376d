package app.story

import androidx.compose.runtime.MutableState as l0_2

internal class StateIncrementAction(
    private val state: l0_2<*>,
    private val variant: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            0 -> {
                val state = this.state as l0_2<Int>
                // Caps the page index at 2: 1 becomes 2, and 2 stays 2.
                if (readIntState(state) >= 2) return
                state.value = state.value + 1
            }
            else -> (state as l0_2<Boolean>).value = true
        }
    }
}
