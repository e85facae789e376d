/*
 * Draws a full-screen subscription offer in layers: a background chosen from the carousel data, a
 * top bar with close and info buttons, a bottom panel with a title, two plan rows and a purchase
 * button, and a loading overlay. The caller owns all the state and passes it in as Compose State
 * and MutableState values, which this code only reads and writes. Tapping a row writes
 * selectedOption, and the info button sets showOptionDialog to true. The purchase button then
 * reads selectedOption to choose which product it hands to onProductSelected.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.titledButton
import songinfo.LoadingOverlay
import app.theme.BaseTextStyle
import app.theme.ColorTokens.buttonBackground as ButtonBackground
import app.theme.ColorTokens.textPrimary as TextPrimary
import app.util.dpToSp
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.ixlador.app.R
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.paywall.common.data.PaymentOptions
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import com.ixlador.app.pages.paywall.twoproduct.data.AnimatedCarouselImagesData

/**
 * The caller is expected to react to the values this screen writes: the dialog flag and the stored
 * selection. Only onClose and onProductSelected are called directly.
 */
@Composable
fun PaywallScreenContent(
    animatedImagesState: State<UIState<AnimatedCarouselImagesData>>,
    onClose: () -> Unit,
    showOptionDialog: MutableState<Boolean>,
    monthlyProduct: AdaptyPaywallProduct?,
    yearlyProduct: AdaptyPaywallProduct?,
    selectedOption: MutableState<PaymentOptions>,
    onProductSelected: (AdaptyPaywallProduct) -> Unit,
    paywallState: State<UIState<PaywallUIData>>,
    paddingValues: PaddingValues
) {
    // Box draws its children in order, so later children paint over earlier ones: background, then
    // top bar, then bottom panel, then overlay.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Animated carousel when there are enough artist images, static background otherwise
        animatedImagesState.value.data?.let { data ->
            if (data.line1ArtistImages.size >= 5) {
                // The carousel needs at least 5 images in its first line. With 4 images the static
                // drawable is shown instead. While the data is still null, neither background is
                // drawn.
                AnimatedImagesPanel(
                    images = data
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.paywall_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawWithContent {
                            drawContent()
                        },
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Top bar with the close button and the options button
        Box(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = paddingValues.calculateTopPadding(),
                    end = 24.dp
                )
                .fillMaxWidth()
        ) {
            // The close icon calls onClose.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterStart),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = ButtonBackground.copy(alpha = 0.5f),
                    contentColor = Color.DarkGray
                )
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // This button only sets the flag to true. Showing the dialog and resetting the flag
            // are left to whoever owns showOptionDialog.
            Button(
                onClick = { showOptionDialog.value = true },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(32.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonBackground.copy(alpha = 0.5f),
                    contentColor = Color.DarkGray
                )
            ) {
                Icon(imageVector = Icons.Default.Info, contentDescription = null)
            }
        }

        // The panel is pinned to the bottom and is only as tall as its content. Its four gradient
        // colours sit at 0, 1/3, 2/3 and 1 of its height. The panel therefore fades from
        // transparent to black over the top third and stays solid black below that.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0f),
                            Color.Black,
                            Color.Black,
                            Color.Black
                        )
                    )
                )
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This gap gives the gradient room to fade in before the title, so the title sits on
            // an almost opaque background.
            Spacer(modifier = Modifier.height(150.dp))
            Text(
                text = stringResource(R.string.paywall_title),
                style = BaseTextStyle.copy(
                    color = TextPrimary,
                    fontSize = dpToSp(38),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.paywall_subtitle),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = BaseTextStyle.copy(
                    color = TextPrimary,
                    fontSize = dpToSp(17),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(22)
                )
            )
            Spacer(modifier = Modifier.height(32.dp))

            // First option: titled monthly or weekly by the product's subscription period
            val isWeeklySelected = selectedOption.value == PaymentOptions.WEEKLY
            // The comparison is false when monthlyProduct, its subscription details or its period
            // is null. In that case the weekly strings are used.
            val monthlyIsMonth = monthlyProduct?.subscriptionDetails?.subscriptionPeriod?.unit ==
                com.adapty.models.AdaptyPeriodUnit.MONTH
            val weeklyTitle = if (monthlyIsMonth) R.string.paywall_option_monthly_title
                              else R.string.paywall_option_weekly_title
            val weeklySubtitleRes = if (monthlyIsMonth) R.string.paywall_option_monthly_subtitle
                                    else R.string.paywall_option_weekly_subtitle
            // The row is marked selected when the stored option is WEEKLY, whichever period the
            // product actually has. When the product is null, its price argument falls back to the
            // literal "#".
            PaymentOptionRow(
                isSelected = isWeeklySelected,
                title = stringResource(weeklyTitle),
                subtitle = stringResource(weeklySubtitleRes, monthlyProduct?.price?.localizedString ?: "#"),
                showBadge = true,
                onClick = { selectedOption.value = PaymentOptions.WEEKLY }
            )
            Spacer(modifier = Modifier.height(8.dp))

            // ANNUAL row
            val isYearlySelected = selectedOption.value == PaymentOptions.YEARLY
            // The annual row always uses the annual strings and never shows the badge. Like the
            // first row, it shows "#" when its product is null.
            PaymentOptionRow(
                isSelected = isYearlySelected,
                title = stringResource(R.string.paywall_option_annual_title),
                subtitle = stringResource(R.string.paywall_option_annual_subtitle, yearlyProduct?.price?.localizedString ?: "#"),
                showBadge = false,
                onClick = { selectedOption.value = PaymentOptions.YEARLY }
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Two paddings stack here: 16dp on every side, then extra bottom space equal to the
            // scaffold's bottom inset. For example, a 24dp inset leaves a 40dp gap below the
            // button.
            titledButton(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(bottom = paddingValues.calculateBottomPadding())
                    .fillMaxWidth()
                    .height(58.dp),
                title = stringResource(R.string.single_product_paywall_button_title),
                onClick = {
                    val product = if (selectedOption.value == PaymentOptions.YEARLY) yearlyProduct else monthlyProduct
                    if (product != null) {
                        // YEARLY picks yearlyProduct, and any other stored option picks
                        // monthlyProduct. If the chosen product is null, the tap does nothing.
                        onProductSelected(product)
                    }
                }
            )
        }

        // Either source still loading is enough to show the overlay. It is the last child of the
        // Box, so it dims and covers everything above it.
        if (paywallState.value.isLoading || animatedImagesState.value.isLoading) {
            LoadingOverlay(
                color = Color.Black.copy(alpha = 0.5f)
            )
        }
    }
}
