/*
 * Renders one of five screens when invoked as a composable. An integer kind selects the screen,
 * and four untyped slots supply its arguments. The two secondary constructors fix the kind at 0
 * for the paywall and 1 for the profile; other kinds are reached only through the primary
 * constructor. Each invocation casts the slots to the types the chosen screen expects. The slot
 * contents must therefore match the kind, or the cast fails at composition.
 */
package app.paywall

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.common.TrackClickLambda
import app.content.ContentState
import app.content.StateContent
import app.profile.composables.ProfileScreen
import app.search.ui.MultiClickLambda
import app.search.ui.NavigateToInfoLambda
import app.search.SearchResults
import app.slots.ContentSlot
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel
import com.ixlador.app.pages.search.api.response.SearchResponse

class ScreenContentLambda(
    private val screenModel: Any,
    private val onAction: Any,
    private val onSecondaryAction: Any,
    private val onAux: Function<*>,
    private val changedFlags: Int,
    private val screenKind: Int
) {

    /**
     * The slots are filled in order: view model, then dismiss, continue and product callbacks; the
     * kind is 0.
     */
    constructor(
        viewModel: PaywallViewModel,
        onDismissRequest: () -> Unit,
        onContinueClick: () -> Unit,
        onProductSelected: (AdaptyPaywallProduct) -> Unit,
        changedFlags: Int
    ) : this(viewModel, onDismissRequest, onContinueClick, onProductSelected, changedFlags, 0)

    /**
     * The slots are filled in order: view model, then send-post, sign-out and delete-account
     * callbacks; the kind is 1.
     */
    constructor(
        viewModel: ProfileViewModel,
        onSendPostClick: () -> Unit,
        onSignOutClick: () -> Unit,
        onDeleteAccClick: () -> Unit,
        changedFlags: Int
    ) : this(viewModel, onSendPostClick, onSignOutClick, onDeleteAccClick, changedFlags, 1)

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kinds 0 to 3 map to the paywall, the profile, search results and a dialog. Any other
        // value falls through to StateContent.
        when (screenKind) {
            0 -> PaywallContent(
                viewModel = screenModel as PaywallViewModel,
                onDismissRequest = onAction as () -> Unit,
                onContinueClick = onSecondaryAction as () -> Unit,
                onProductSelected = onAux as (AdaptyPaywallProduct) -> Unit
            )

            1 -> ProfileScreen(
                viewModel = screenModel as ProfileViewModel,
                onSendPostClick = onAction as () -> Unit,
                onSignOutClick = onSecondaryAction as () -> Unit,
                onDeleteAccClick = onAux as () -> Unit
            )

            2 -> SearchResults(
                searchResults = screenModel as SearchResponse,
                onArtistClick = onAction as NavigateToInfoLambda,
                onTrackClick = onSecondaryAction as TrackClickLambda,
                onAlbumClick = onAux as MultiClickLambda
            )

            // For a dialog, the slots hold different things: screenModel is the dismiss callback,
            // onAction a Modifier, onSecondaryAction the dialog properties and onAux the dialog
            // content.
            3 -> BasicAlertDialog(
                onDismissRequest = screenModel as () -> Unit,
                modifier = onAction as Modifier,
                properties = onSecondaryAction as DialogProperties,
                content = onAux as @Composable () -> Unit
            )

            else -> StateContent(
                screenModel as ContentState,
                onAction as () -> Unit,
                onSecondaryAction as Modifier,
                onAux as ContentSlot
            )
        }
    }
}
