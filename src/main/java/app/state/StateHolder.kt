package app.state

import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds saved state values by key.
 */
class StateHolder(initialState: Map<String, Any?> = emptyMap()) {
    // Values stored by key
    val values: LinkedHashMap<String, Any?> = LinkedHashMap(initialState)

    // Providers whose saved state is stored under their key when this holder is saved
    val savedStateProviders: LinkedHashMap<String, SavedStateRegistry.SavedStateProvider> = LinkedHashMap()

    // Provider that writes the values of this holder into a Bundle
    val savedStateProvider = SavedStateSource(this, 0)

    // Flows that receive every value set for their key
    val liveDataProviders: LinkedHashMap<String, MutableStateFlow<Any?>> = LinkedHashMap()
    /**
     * When the holder is saved, each flow's current value is copied into values, so it wins over
     * an earlier set() for that key.
     */
    val savedFlows: LinkedHashMap<String, MutableStateFlow<Any?>> = LinkedHashMap()

    /**
     * Stores [value] under [key].
     * Param value: Any?, the value to save
     * Param key: String, the key to store the value to, used for retrieval and bundle recreation
     */
    fun set(value: Any?, key: String) {
        // Overwriting a key keeps its original position in the LinkedHashMap, so the Bundle order
        // follows first insertion.
        values[key] = value

        /**
         * Set the value for the flows registered under the key as well.
         */
        (liveDataProviders).get(key)?.value = value
        (savedFlows).get(key)?.value = value
    }

}
