package app.story

import androidx.compose.runtime.Composable

object PaywallContent {

    /**
     * StoryScreen gets its default view models and a no-op for every callback.
     */
    val instance: @Composable () -> Unit = {
        StoryScreen(
            onShare = BitmapSink.instance,
            onPaywallSeen = EmptyAction.instance,
            purchase = PaywallPurchaseCallback.instance,
            closePaywall = BooleanSink.instance,
        )
    }

}
