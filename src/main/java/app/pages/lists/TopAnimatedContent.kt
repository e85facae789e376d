/*
 * Composable callable that renders the premium banner, with its click wired to a handler built
 * from the view model and context.
 */
package app.pages.lists

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.profile.composables.MultiActionLambda
import com.ixlador.app.pages.top.viewmodel.TopViewModel

// Shows the premium banner inside the animated visibility scope.
class TopAnimatedContent(
    val viewModel: TopViewModel,
    val context: Context,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // A new handler is created on each recomposition, and its invoke is passed as the click
        // callback.
        PremiumBanner(
            onClick = MultiActionLambda(7, viewModel, context)::invoke,
        )
    }
}
