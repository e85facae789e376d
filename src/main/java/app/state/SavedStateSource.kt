/*
 * Builds the Bundle that the saved-state registry stores, choosing the source by kind. For kind 0,
 * it first copies each saved flow's current value and each nested provider's saved state into the
 * StateHolder's values, then turns those values into a Bundle. Other kinds hand the work to the
 * activity.
 */
package app.state

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.savedstate.SavedStateRegistry

/**
 * Saved state provider for a [StateHolder] (kind 0), a [ComponentActivity] (kind 1)
 * or a [FragmentActivity] (any other kind).
 */
class SavedStateSource(val targetArea: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val holder = targetArea as StateHolder
                for ((key, flow) in holder.savedFlows.toMap()) {
                    holder.set(flow.value, key)
                }
                // Providers are written after flows, so if a key is used by both, the provider's
                // saved state replaces the flow's value.
                for ((key, provider) in holder.savedStateProviders.toMap()) {
                    holder.set(provider.saveState(), key)
                }
                val values = holder.values
                val pairs: Array<Pair<String, Any?>> = if (values.isEmpty()) {
                    emptyArray()
                } else {
                    values.entries.map { Pair(it.key, it.value) }.toTypedArray()
                }
                return bundleOf(*pairs)
            }
            1 -> return ComponentActivity.f(targetArea as ComponentActivity)
            else -> return FragmentActivity.i(targetArea as FragmentActivity)
        }
    }
}
