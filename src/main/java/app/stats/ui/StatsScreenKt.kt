/*
 * Lays out the stats page from StatsViewModel state: a scrollable column with the premium banner,
 * genres and audio features sits above a fixed TimeFilter row. While either the genres or the
 * audio-feature state is loading, the content is dimmed and the filter is disabled. Non-premium
 * users reach the paywall activity either from the banner or by picking the lifetime range.
 */
package app.stats.ui

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import songinfo.LoadingOverlay
import app.ui.TimeFilter
import app.ui.TimeRange
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.stats.viewmodel.StatsViewModel
import androidx.compose.ui.graphics.Color

@Composable
fun StatsScreen(
    model: StatsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Read on every recomposition: both the banner's visibility and the lifetime gate depend on
    // this flag.
    val isUserPremium by model.isUserPremium.collectAsStateWithLifecycle()
    val selectedTimeFilter = model.selectedTimeFilter
    val genres = model.genres
    val audioFeatures = model.audioFeatureItems
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1f gives the scroll area only the height left above TimeFilter, so the filter
        // row stays at the bottom instead of scrolling away.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
            ) {
                if(!isUserPremium){
                    PremiumBanner {
                        context.startActivity(
                            Intent(context, PaywallUi::class.java)
                        )
                    }
                }
                // Each section is drawn only when its state holds non-null data; otherwise it is
                // left out of the column.
                genres.value.data?.let { Genres(it) }
                audioFeatures.value.data?.let { AudioFeatures(it) }
            }
            // Dim the content while stats are loading
            if (genres.value.isLoading || audioFeatures.value.isLoading) {
                LoadingOverlay(Color.Black.copy(alpha = 0.5f))
            }
        }
        // Disabled uses the same condition as the overlay, so the filter is disabled exactly while
        // the content is dimmed.
        TimeFilter(
            isPremium = isUserPremium,
            disabled = genres.value.isLoading || audioFeatures.value.isLoading,
            selectedTimeFilter = selectedTimeFilter.value,
            onTimeFilterSelected = {
                // Lifetime stats are premium only
                if(!isUserPremium && it == TimeRange.LIFETIME){
                    // Unlike the banner launch, which sends no extras, this intent carries a
                    // location extra of stats_lifetime.
                    val paywallBundle = bundleOf("location" to "stats_lifetime")
                    val activityIntent = Intent(context, PaywallUi::class.java)
                    activityIntent.putExtras(paywallBundle)
                    context.startActivity(activityIntent)
                }
                else{
                    // Reached only for premium users or for ranges other than lifetime, so a
                    // blocked lifetime tap leaves the selected filter unchanged.
                    model.onSelectTimeFilter(it) }
                },
        )
    }
}
