package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** A size in dp as a text size: the text keeps it whatever the system font scale. */
@Composable
fun dpToSp(value: Dp): TextUnit = with(LocalDensity.current) { value.toSp() }

/** A number of dp as a text size. */
@Composable
fun dpToSp(value: Number): TextUnit = dpToSp(value.toFloat().dp)

@Composable
@JvmName("dpAsSp")
fun Dp.dpToSp(): TextUnit = dpToSp(this)

val Number.dpToSp: TextUnit
    @Composable get() = dpToSp(this)
