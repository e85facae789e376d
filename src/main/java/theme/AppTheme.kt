package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import app.theme.BaseTextStyle
import app.theme.ColorTokens

/**
 * The app's theme around a screen. The app has one dark look, so both flags (every caller passes
 * false) leave the colours as they are.
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = ColorTokens.accent,
            onPrimary = ColorTokens.buttonText,
            background = ColorTokens.backgroundColor,
            onBackground = ColorTokens.textPrimary,
            surface = ColorTokens.backgroundColor,
            onSurface = ColorTokens.textPrimary
        ),
        typography = Typography(bodyLarge = BaseTextStyle),
        content = content
    )
}
