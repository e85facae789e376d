/*
 * Codes 0 and 1 reset a Boolean state to false and return Unit. Any other code instead returns the
 * size of the List held in the state.
 */
package app.profile.composables

import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class StateResetLambda(
    val flagState: MutableState<*>,
    val actionType: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                (flagState as MutableState<Boolean>).value = false
            }
            1 -> {
                (flagState as MutableState<Boolean>).value = false
            }
            else -> return (flagState.value as List<*>).size
        }
        return Unit
    }
}
