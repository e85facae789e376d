/*
 * The view model's onboardingData list sets the pager's page count, feeds the image pages and the
 * animated titles, and gives the type logged for each page shown. One hasInteracted state is
 * handed to both SliderEventsEffect and AutoAdvanceEffect, so both effects share it. showHelp is
 * local state: the top bar's help action sets it and the dialog clears it. The first product of
 * the loaded paywall, when present, sets the subtitle's price and period, and the continue button
 * passes it to onContinue.
 */
package com.ixlador.app.pages.onboarding.slider.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.PaywallDialog
import app.onboarding.AutoAdvanceEffect
import app.onboarding.OnboardingImagePage
import app.onboarding.OnboardingTitlePage
import app.onboarding.PagerIndicator
import app.onboarding.SliderEventsEffect
import app.onboarding.ui.OnboardingTopBar
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.ui.titledButton
import app.util.dpToSp
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.slider.viewmodel.OnboardingSliderViewModel

/**
 * The slider onboarding: its pages slide by themselves until the user drags, under a paywall that
 * stays, with the first plan's price, continue, close, and help (restore).
 */
@Composable
fun OnboardingSliderContent(
    viewModel: OnboardingSliderViewModel?,
    restore: () -> Unit,
    onContinue: (AdaptyPaywallProduct) -> Unit,
    onClose: () -> Unit,
) {
    // Uses the given view model, or else the one held by the nearest ViewModelStoreOwner, usually
    // the hosting activity.
    val model = viewModel ?: viewModel()
    val pages = model.onboardingData
    // The count lambda reads pages.value each time, so the pager's page count follows changes to
    // the list.
    val pagerState = rememberPagerState { pages.value.size }
    val hasInteracted = remember { mutableStateOf(false) }
    val showHelp = remember { mutableStateOf(false) }
    // Null until products load or when the paywall has none. In that case the subtitle shows "#"
    // in place of a price and continue does nothing.
    val product = model.products.value.data?.firstProduct
    SliderEventsEffect(pagerState, hasInteracted)
    AutoAdvanceEffect(pagerState, rememberCoroutineScope(), hasInteracted)
    // Keyed on the current page, so the first composition logs page 0 and each settle on a new
    // page logs that page's type once.
    LaunchedEffect(pagerState.currentPage) { model.logEvent(pages.value[pagerState.currentPage].type) }

    Scaffold { paddingValues ->
        Box(Modifier.fillMaxSize()) {
            // OnboardingImagePage(pages) returns the per-page content lambda, so the images come
            // from the same list the count reads.
            HorizontalPager(pagerState, Modifier.fillMaxSize(), pageContent = OnboardingImagePage(pages))
            // With visible fixed at true, the bar always shows. The AnimatedVisibility scope is
            // what the lambda returned by OnboardingTopBar is invoked with.
            AnimatedVisibility(visible = true) {
                OnboardingTopBar(paddingValues, onClose) { showHelp.value = true }(this)
            }
            // The gradient runs from transparent to the background colour, so the text and button
            // over the pager images stay readable. The scaffold's bottom inset keeps the button
            // above the system bar.
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(ColorTokens.backgroundColor.copy(alpha = 0f), ColorTokens.backgroundColor)))
                    .align(Alignment.BottomCenter)
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(120.dp))
                // Keyed on the page index, so each page change animates the title from the old
                // page to the new one.
                AnimatedContent(pagerState.currentPage, label = "") { page -> OnboardingTitlePage(pages)(this, page) }
                Spacer(Modifier.height(16.dp))
                PagerIndicator(pagerState = pagerState, indicatorColor = ColorTokens.spotifyGreen, horizontalPadding = 4f, dotSize = 8f)
                Spacer(Modifier.height(16.dp))
                // Only a MONTH period picks the monthly text. A null product or any other unit,
                // for example WEEK, falls back to the weekly string.
                val monthly = product?.subscriptionDetails?.subscriptionPeriod?.unit == AdaptyPeriodUnit.MONTH
                Text(
                    stringResource(
                        if (monthly) R.string.onboarding_subtitle_four_monthly else R.string.onboarding_subtitle_four_weekly,
                        product?.price?.localizedString ?: "#",
                    ),
                    Modifier.padding(horizontal = 24.dp),
                    style = BaseTextStyle.copy(color = ColorTokens.subtitleColor, fontSize = dpToSp(17), textAlign = TextAlign.Center),
                )
                // A tap before any product has loaded is ignored rather than passing null on.
                titledButton(
                    Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .height(58.dp),
                    stringResource(R.string.single_product_paywall_button_title),
                ) { product?.let(onContinue) }
            }
        }
    }
    // Confirming hides the dialog before restore runs, and dismissing only hides it.
    if (showHelp.value) {
        PaywallDialog(onDismiss = { showHelp.value = false }, onConfirm = { showHelp.value = false; restore() })
    }
}
