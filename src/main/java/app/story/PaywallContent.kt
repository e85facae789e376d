package app.story

import androidx.compose.runtime.Composable

object PaywallContent {

    /**
     * StoryScreen gets null for both leading arguments and a no-op for every callback.
     */
    val instance: @Composable () -> Unit = {
        StoryScreen(
            null,
            null,
            onShareClicked = BitmapSink.instance,
            onCloseClicked = EmptyAction.instance,
            onProductPurchased = PaywallPurchaseCallback.instance,
            onAvailabilityChanged = BooleanSink.instance,
        )
    }

}
