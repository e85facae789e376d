/*
 * Renders a subscription paywall in Compose. PaywallScreen reads product state from the view
 * model, keeps local state for the dialog flag and the chosen payment option, and passes both to
 * PaywallScreenContent inside a Scaffold. When the dialog flag is true, a PaywallDialog is drawn
 * on top, and its confirm action goes to onRestore. PaymentOptionRow draws one pill-shaped,
 * clickable option with a radio-style marker, a title and subtitle, and an optional free-trial
 * badge.
 */
package app.paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.PaywallDialog
import app.theme.AppTypography
import app.theme.ColorTokens
import app.util.dpToSp
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.paywall.common.data.PaymentOptions
import com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel

/**
 * The default model comes from viewModel(), so it is scoped to the nearest ViewModelStoreOwner and
 * outlives recompositions of this composable.
 */
@Composable
fun PaywallScreen(
    model: PaywallViewModel = viewModel(),
    onClose: () -> Unit,
    onRestore: () -> Unit,
    onContinue: (AdaptyPaywallProduct) -> Unit
) {
    // This is kept as a MutableState object rather than a delegated value, so child composables
    // can flip it and this screen then recomposes to show the dialog.
    val showOptionDialog = remember { mutableStateOf(false) }
    // Starts at WEEKLY and survives recomposition only, since remember, unlike rememberSaveable,
    // does not keep it across configuration changes.
    val paymentOptions = remember { mutableStateOf(PaymentOptions.WEEKLY) }

    // Reading through the delegate subscribes this composable to model.products, so a new products
    // value recomposes the screen.
    val paywallState by model.products
    // Both products are null whenever paywallState.data is null, and the content then receives
    // nulls for them.
    val monthlyOption = paywallState.data?.firstProduct
    val yearlyOption = paywallState.data?.secondProduct

    // The raw model.products state is passed as well as the two extracted products.
    Scaffold { paddingValues ->
        PaywallScreenContent(
            paddingValues = paddingValues,
            animatedImagesState = model.topArtists,
            onClose = onClose,
            showOptionDialog = showOptionDialog,
            monthlyProduct = monthlyOption,
            yearlyProduct = yearlyOption,
            selectedOption = paymentOptions,
            onProductSelected = onContinue,
            paywallState = model.products
        )
    }

    // The dialog is composed after the Scaffold, so it is drawn above the screen content;
    // dismissing it resets the flag.
    if (showOptionDialog.value) {
        PaywallDialog(onDismiss = { showOptionDialog.value = false }, onConfirm = onRestore)
    }
}

@Composable
fun PaymentOptionRow(
    isSelected: Boolean,
    title: String,
    subtitle: String,
    showBadge: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters here: the background is clipped to the circle shape before clickable,
    // so the ripple stays inside the pill. The inner 24dp padding comes last, so the whole pill,
    // padding included, responds to clicks.
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .height(66.dp)
            .fillMaxWidth()
            .background(color = ColorTokens.optionBackground, shape = CircleShape)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both branches use a 20dp box, so the text keeps its position when the selection changes.
        when {
            isSelected -> {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .background(Color.White, CircleShape)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.tick_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(8.dp)
                            .align(Alignment.Center),
                        tint = Color.Black
                    )
                }
            }

            else -> {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .border(2.dp, Color.White.copy(alpha = 0.2f), CircleShape)
                )
            }
        }
        // weight(1f) takes the remaining row width, which pushes the badge to the trailing edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                style = AppTypography.body.copy(
                    color = ColorTokens.optionTitle,
                    fontSize = dpToSp(18f),
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(
                text = subtitle,
                style = AppTypography.body.copy(
                    color = ColorTokens.optionSubtitle,
                    fontSize = dpToSp(14f)
                )
            )
        }
        when {
            // There is no else branch, so rows without a badge draw nothing after the text column.
            showBadge -> {
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .background(ColorTokens.badgeBackground, CircleShape)
                        .padding(horizontal = 8.dp)
                ) {
                    // The label is centered inside the 30dp-high badge box.
                    Text(
                        text = stringResource(R.string.paywall_option_free_trial_badge),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTypography.body.copy(
                            color = Color.Black,
                            fontSize = dpToSp(14f),
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}
