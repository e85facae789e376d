package dimens

import androidx.compose.runtime.Composable
import app.util.dpToSp

/** Text sizes by number of dp, under the names the screens read; all are [dpToSp]. */
object DimenTokens {
    @Composable
    fun scaledSp(value: Number) = dpToSp(value)

    @Composable
    fun textSize(value: Number) = dpToSp(value)

    @Composable
    fun size(value: Number) = dpToSp(value)
}
