package app.pages.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens.accent as AccentColor
import app.theme.ColorTokens.buttonText as ButtonContentColor

/**
 * Accent button filling the width; while enabled is false it keeps its slot but ignores clicks and
 * uses the default disabled colors.
 */
@Composable
fun ShareButton(enabled: Boolean, onClick: ShareClickAction) {
    // Padding precedes fillMaxWidth, so the button spans the parent width minus 16dp.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .height(40.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AccentColor, contentColor = ButtonContentColor),
        content = saveButtonContent
    )
}
