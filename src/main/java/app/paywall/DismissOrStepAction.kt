package app.paywall

import androidx.compose.runtime.MutableState

/**
 * Kind 1 needs an Int state and any other kind needs a Boolean state. The casts are unchecked, so
 * a mismatch surfaces only when invoked.
 */
class DismissOrStepAction(
    private val stepState: MutableState<*>,
    private val actionKind: Int
) : () -> Unit {

    // Kind 1 advances the step counter up to 2; every other kind clears the flag
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (actionKind) {
            1 -> {
                val state = stepState as MutableState<Int>
                if (state.value < 2) {
                    state.value = state.value + 1
                }
            }

            else -> {
                val state = stepState as MutableState<Boolean>
                state.value = false
            }
        }
    }
}
