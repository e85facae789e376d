/*
 * Draws a subscription paywall: a full-width background image with an optional close button at the
 * top, and a bottom panel that fades in over it. The panel holds a title, three bulleted
 * subtitles, two selectable plan cards and a continue button. WeldaVoScreen reads two Adapty
 * products from the view model's products state and fills each PaywallOptionCard with a localized
 * price. It keeps the chosen card in local state, and the continue button maps that choice back to
 * a product for onContinue. While the products state reports loading, a half-transparent overlay
 * is drawn above everything.
 */
package weldavo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.titledButton
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.ixlador.app.R
import com.ixlador.app.pages.paywall.common.data.PaymentOptions
import com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel
import app.util.dpToSp
import songinfo.LoadingOverlay
import app.theme.ColorTokens.badgeBackground as BadgeBackgroundColor
import app.theme.BaseTextStyle
import app.theme.ColorTokens.optionBackground as OptionBackgroundColor
import app.theme.ColorTokens.optionSubtitle as OptionSubtitleColor
import app.theme.ColorTokens.optionTitle as OptionTitleColor
import app.theme.ColorTokens.textPrimary as PrimaryTextColor

/**
 * onContinue is only ever called with a non-null product, so a tap on the continue button before
 * the products arrive does nothing.
 */
@Composable
fun WeldaVoScreen(
    model: WeldaVoViewModel = viewModel(),
    showCloseButton: Boolean = true,
    onClose: () -> Unit,
    onContinue: (AdaptyPaywallProduct) -> Unit
) {
    val products = model.products
    // Both products are null until the view model's data is present, and every use below allows
    // for that: price text falls back to "#" and the continue action is skipped.
    val firstProduct = products.value.data?.firstProduct
    val secondProduct = products.value.data?.secondProduct
    // The choice is held with remember, not rememberSaveable, so it starts as WEEKLY each time
    // this composable enters composition and is not tied to which products exist.
    var selectedOption by remember { mutableStateOf(PaymentOptions.WEEKLY) }

    Scaffold { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.story_paywall_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithContent { drawContent() },
                contentScale = ContentScale.FillWidth
            )

            // Close button overlaid on the top of the background image
            if (showCloseButton) {
                // This close control is the screen's only close action, so hiding it with
                // showCloseButton = false leaves the screen with no close control of its own. The
                // top padding adds the Scaffold's top inset to 16dp so the button sits below the
                // status bar.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            top = paddingValues.calculateTopPadding() + 16.dp,
                            end = 16.dp
                        )
                        .fillMaxWidth()
                ) {
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.CenterEnd),
                        colors = IconButtonDefaults.iconButtonColors(Color.Transparent, Color.White)
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
            }

            // The four gradient colours are spread evenly, so the panel fades from fully
            // transparent to black over its top third and stays solid black below. Because the
            // column is aligned to the bottom, this fade is what lets the background image show
            // through above the text.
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
                // This empty band sits inside the gradient's fade, so the title starts on an
                // almost opaque background.
                Spacer(Modifier.height(150.dp))

                Text(
                    text = stringResource(R.string.story_paywall_title),
                    style = BaseTextStyle.copy(
                        color = PrimaryTextColor,
                        fontSize = dpToSp(38f),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(Modifier.height(24.dp))

                SubtitleText(stringResource(R.string.story_paywall_subtitle_one))
                Spacer(Modifier.height(4.dp))
                SubtitleText(stringResource(R.string.story_paywall_subtitle_two))
                Spacer(Modifier.height(4.dp))
                SubtitleText(stringResource(R.string.story_paywall_subtitle_three))

                Spacer(Modifier.height(32.dp))

                // The first card's strings come from the first product's period: a MONTH unit
                // gives the monthly title and subtitle, and any other unit, or a missing product,
                // gives the weekly ones. For example, a one-month product priced "$9.99" shows the
                // monthly subtitle formatted with "$9.99". Either way this card is tied to
                // PaymentOptions.WEEKLY and always shows the badge.
                PaywallOptionCard(
                    selected = selectedOption == PaymentOptions.WEEKLY, //TODO: depending on the user select monthly weekly based on what products that exists
                    title = if (firstProduct?.subscriptionDetails?.subscriptionPeriod?.unit == AdaptyPeriodUnit.MONTH
                        ) stringResource(R.string.paywall_option_monthly_title)else stringResource(R.string.paywall_option_weekly_title),
                    subtitle =
                        if (firstProduct?.subscriptionDetails?.subscriptionPeriod?.unit == AdaptyPeriodUnit.MONTH)
                            stringResource(
                                R.string.paywall_option_monthly_subtitle,
                                firstProduct?.price?.localizedString ?: "#"
                            )
                        else stringResource(
                            R.string.paywall_option_weekly_subtitle,
                            firstProduct?.price?.localizedString ?: "#"
                        ),
                    badge = true,
                    onClick = { selectedOption = PaymentOptions.WEEKLY }
                )

                Spacer(Modifier.height(8.dp))

                // The second card always uses the annual strings with the second product's price,
                // whatever that product's period is, and it never shows a badge.
                PaywallOptionCard(
                    selected = selectedOption == PaymentOptions.YEARLY,
                    title = stringResource(R.string.paywall_option_annual_title),
                    subtitle = stringResource(R.string.paywall_option_annual_subtitle, secondProduct?.price?.localizedString ?: "#"),
                    badge = false,
                    onClick = { selectedOption = PaymentOptions.YEARLY }
                )

                Spacer(Modifier.height(24.dp))

                // The two paddings add up, so the bottom gap is 16dp plus the Scaffold's bottom
                // inset. For example, a 24dp navigation bar inset gives 40dp below the button and
                // keeps it clear of the system bar.
                titledButton(
                    Modifier
                        .padding(16.dp)
                        .padding(bottom = paddingValues.calculateBottomPadding())
                        .fillMaxWidth()
                        .height(58.dp),
                    stringResource(R.string.single_product_paywall_button_title)
                ) {
                    // WEEKLY maps to the first product and anything else to the second, matching
                    // the order of the two cards above.
                    val product = if (selectedOption == PaymentOptions.WEEKLY) firstProduct else secondProduct
                    if (product != null) {
                        onContinue(product)
                    }
                }
            }

            // Being the last child of the Box, the overlay is drawn over the image, the close
            // button and the panel.
            if (products.value.isLoading) {
                LoadingOverlay(Color.Black.copy(alpha = 0.5f))
            }
        }
    }
}

@Composable
fun PaywallOptionCard(
    selected: Boolean,
    title: String,
    subtitle: String,
    badge: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters here. The outer 16dp padding comes before clickable, so that margin
    // does not respond to taps. RoundedCornerShape(50) means 50 percent corners, which gives fully
    // round ends on the 66dp height (33dp radius). The clip keeps the click ripple inside that
    // pill shape. The last padding insets the content by 24dp.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(66.dp)
            .fillMaxWidth()
            .background(OptionBackgroundColor, RoundedCornerShape(50))
            .clip(RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selected and unselected markers are both 20dp, so switching cards never shifts the
        // text beside them.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(Color.White, CircleShape)
            ) {
                Icon(
                    painter = painterResource(R.drawable.tick_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.Center),
                    tint = Color.Black
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .border(2.dp, Color.White.copy(alpha = 0.2f), CircleShape)
            )
        }
        // weight(1f) lets the text column take all width left over after the marker and badge,
        // which pushes the badge to the row's end edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                style = BaseTextStyle.copy(
                    color = OptionTitleColor,
                    fontSize = dpToSp(18f),
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(
                text = subtitle,
                style = BaseTextStyle.copy(
                    color = OptionSubtitleColor,
                    fontSize = dpToSp(14f)
                )
            )
        }
        // The badge text is a fixed string resource, not read from any product.
        if (badge) {
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .background(BadgeBackgroundColor, RoundedCornerShape(50))
                    .padding(horizontal = 8.dp)
            ) {
                Text(
                    text = stringResource(R.string.paywall_option_free_trial_badge),
                    modifier = Modifier.align(Alignment.Center),
                    style = BaseTextStyle.copy(
                        color = Color.Black,
                        fontSize = dpToSp(14f),
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Composable
fun SubtitleText(text: String) {
    // spacedBy with CenterHorizontally keeps the dot and text 8dp apart and centres the pair as a
    // group within the padded width.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(Color.White, CircleShape)
        )
        // Centre alignment applies when a long subtitle wraps onto several lines, so each line
        // stays centred beside the dot.
        Text(
            text = text,
            style = BaseTextStyle.copy(
                color = PrimaryTextColor,
                fontSize = dpToSp(17f),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(22f)
            )
        )
    }
}
