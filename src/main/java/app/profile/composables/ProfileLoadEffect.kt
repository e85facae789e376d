package app.profile.composables

import androidx.compose.runtime.State
import com.ixlador.app.pages.common.composables.UIState
import kotlinx.coroutines.CoroutineScope

/** Effect block for the profile screen: calls [onLoaded] when the loaded data is true. */
fun ProfileLoadEffect(uiState: State<UIState<Boolean?>>, onLoaded: () -> Unit): suspend CoroutineScope.() -> Unit = {
    if (uiState.value.data == true) {
        // Null or false data skips the callback; only exactly true fires it.
        onLoaded()
    }
}
