/*
 * Two themed Material 3 buttons that share the same container and text colors, so a disabled
 * button keeps its normal text color over a different background. titledButton lays out an
 * optional icon, an 8dp gap and a bold title, and a caller may choose its corner radius and
 * padding. ThrottledButton holds the time of the last accepted click in remembered state and drops
 * clicks that come too soon after it. Its content slot may be null, which leaves the button with
 * no content.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.util.dpToSp

@Composable
fun titledButton(modifier: Modifier = Modifier,
                  title: String,
                  enabled: Boolean = true,
                  fontWeight: FontWeight = FontWeight.Bold,
                  fontSize: Dp = 18.dp,
                  icon: (@Composable () -> Unit)? = null,
                  smallerWidth: Boolean = false,
                  roundCornerRadius: Float? = null,
                  onClick: () -> Unit
) {
    // A null roundCornerRadius uses the default Material shape; a value such as 8f turns into
    // RoundedCornerShape(8.dp).
    Button(
        onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        // A smaller width keeps less padding beside the content; a radius replaces the pill shape.
        shape = roundCornerRadius?.let { RoundedCornerShape(it.dp) } ?: ButtonDefaults.shape,
        contentPadding = if (smallerWidth) PaddingValues(horizontal = 16.dp) else ButtonDefaults.ContentPadding,
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor=ColorTokens.buttonBackground,
            contentColor = ColorTokens.buttonText,
            disabledContainerColor = ColorTokens.buttonDisabledBackground,
            disabledContentColor = ColorTokens.buttonText)
    ) {
        // mostrar ícone se houver
        if (icon != null) {
            icon()
            // This gap is added only when an icon is present, so a title-only button has no
            // leading space.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // fontSize is taken in Dp and converted through dpToSp, so the size stays the same as
        // display font scaling changes.
        Text(
            text = title,
            style = ColorTokens.baseTextStyle.copy(fontSize = dpToSp(fontSize), fontWeight = fontWeight)
        )
    }
}

@Composable
fun ThrottledButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    intervalMillis: Long = 700L,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // Clicks arriving within intervalMillis of the last accepted one are ignored
    var lastClickTime by remember { mutableLongStateOf(0L) }

    // The first click passes the check because lastClickTime starts at 0. With 700ms, clicks at
    // t=1000 and 1700 are accepted but a click at 1500 is not, because 500 < 700.
    Button(
        onClick = {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= intervalMillis) {
                // Only accepted clicks move the timestamp, so taps during the interval do not
                // extend it.
                lastClickTime = now
                onClick()
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = ColorTokens.buttonBackground,
            contentColor = ColorTokens.buttonText,
            disabledContainerColor = ColorTokens.buttonDisabledBackground,
            disabledContentColor = ColorTokens.buttonText
        )
    ) {
        if (content != null) {
            content()
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
