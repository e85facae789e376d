package app.profile.composables

import androidx.compose.material3.s2_2
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import com.ixlador.app.pages.search.viewmodel.SearchViewModel
import kotlin.jvm.functions.Function0
import android.util.SparseArray
import android.os.Parcelable
import L.G0_2
import w.z0_2
import d1.k_2

/**
 * Dispatches on type. The target must be the type its branch casts to, or invoke throws
 * ClassCastException.
 */
class ActionLambda(val target: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as RecapViewModel).setHelpDialogVisible(false)
            2 -> { val toggle = target as J.c_2; toggle.R.invoke(!toggle.Q) }
            3 -> (target as SearchViewModel).search()
            4 -> (target as G0_2).onStop()
            5 -> { val offset = (target as z0_2).a_5.h(); maxOf(0.7F, 1.0F - offset / 550) }
            6 -> (target as s2_2).k
            else -> {
                // Any type outside 0 to 6 lands here and returns the saved hierarchy state.
                val spArray = SparseArray<Parcelable>()
                (target as k_2).J.saveHierarchyState(spArray)
                spArray
            }
        }
    }
}
