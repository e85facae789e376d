/*
 * Builds the recap story screen with its paywall. It reads the premium flag, user name, recap data
 * and products from the view model, and remembers a page index, coroutine scope, context and seven
 * graphics layers across recompositions. All of these go, with the caller's four callbacks, into
 * RecapContent as the Scaffold's content. Two launched effects run beside the UI. One runs each
 * time the recap data value changes, and one runs each time the page index changes.
 */
package app.lambdas

import android.content.Context

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope

import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import com.ixlador.app.pages.recap.weekly.view.PaywallCloseHandler
import com.ixlador.app.pages.recap.weekly.view.PaywallContinueHandler
import com.ixlador.app.pages.recap.weekly.view.RestoreClickHandler
import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel

@Composable
fun RecapPaywall(
  model: RecapViewModel = hiltViewModel(),
  onShare: ShareCallback,
  onContinue: PaywallContinueHandler,
  onRestore: RestoreClickHandler,
  onClose: PaywallCloseHandler,
) {
  // The current story page index starts at 0. RecapContent and the page-change effect share this
  // same state object, so a page change made inside the content restarts the logging effect below.
  val pagerState = remember { mutableIntStateOf(0) }

  val scope = rememberCoroutineScope()
  val context = LocalContext.current

  // This layer is created before the commented group but is kept for the same lifetime and passed
  // along the same way.
  val topGenresLayer = rememberGraphicsLayer()

  // One graphics layer per shareable page, each kept for as long as this composable stays in the
  // composition.
  val topArtistsLayer = rememberGraphicsLayer()
  val topAlbumsLayer = rememberGraphicsLayer()
  val topTracksLayer = rememberGraphicsLayer()
  val receiptLayer = rememberGraphicsLayer()
  val lineupLayer = rememberGraphicsLayer()
  val summaryLayer = rememberGraphicsLayer()

  // collectAsState turns these view model streams into Compose state, so new values cause
  // recomposition. The three properties just below are passed through as they are and are not
  // collected here.
  val isUserPremium = model.isUserPremium.collectAsState()
  val userName = model.userName.collectAsState()
  val storyPaused = model.isStoryPaused
  val paywallDialogVisible = model.isPaywallDialogVisible
  val helpVisible = model.isHelpVisible

  val products = model.products
  // Both products come from the same products state. If its data is null, product and
  // secondProduct are both null, and RecapContent receives nulls for the monthly and yearly
  // offers.
  val product = (products.value.data as PaywallUIData?)?.firstProduct
  val secondProduct = (products.value.data as PaywallUIData?)?.secondProduct

  val recapData = model.recapData.collectAsState()

  val timeIntervalForEvent = model.timeIntervalForEvent

  // The effect is keyed on the recap data value. Each new value cancels the running block and
  // starts a new one. The helper's result is invoked as a suspend block inside the effect's scope.
  LaunchedEffect(recapData.value) {
    (RecapSeenEffect(recapData, model, null) as suspend CoroutineScope.() -> Unit)(this)
  }

  // The effect restarts on every page index change. Moving from page 0 to page 1, for example,
  // cancels the run for page 0 and logs with the new index and the current premium and interval
  // state.
  LaunchedEffect(pagerState.intValue) {
    val effect = RecapStoryLogEffect(model, recapData, pagerState, isUserPremium, timeIntervalForEvent, null)
    (effect as suspend CoroutineScope.() -> Unit)(this)
  }

  Scaffold(
    content = RecapContent(
      uiState = recapData,
      monthlyProduct = product,
      yearlyProduct = secondProduct,
      navigator = onRestore,
      viewModel = model,
      pagerState = pagerState,
      onFinish = onClose,
      topArtistsLayer = topArtistsLayer,
      topAlbumsLayer = topAlbumsLayer,
      topTracksLayer = topTracksLayer,
      topGenresLayer = topGenresLayer,
      receiptLayer = receiptLayer,
      userNameState = userName,
      lineupLayer = lineupLayer,
      summaryLayer = summaryLayer,
      context = context,
      timeIntervalState = timeIntervalForEvent,
      coroutineScope = scope,
      shareCallback = onShare,
      isStoryPaused = storyPaused,
      showPaywallState = paywallDialogVisible,
      paywallActions = onContinue,
      showDialogState = helpVisible
    )
  )
}
