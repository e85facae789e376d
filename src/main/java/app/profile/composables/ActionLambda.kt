/*
 * Wraps one zero-argument action as a Function0 object: the type code picks the call, and target
 * is cast to the type that call needs.
 */
package app.profile.composables

import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import com.ixlador.app.pages.search.viewmodel.SearchViewModel
import kotlin.jvm.functions.Function0

class ActionLambda(val target: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        // A target of the wrong type throws ClassCastException. Any code other than 0, 1 and 3
        // returns Unit without touching target.
        return when (type) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as RecapViewModel).setHelpDialogVisible(false)
            3 -> (target as SearchViewModel).search()
            else -> Unit
        }
    }
}
