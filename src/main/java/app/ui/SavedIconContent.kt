package app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.ColorTokens
import com.ixlador.app.R

// Content of the add button: the saved icon once saved, the add icon otherwise.
class SavedIconContent(val saved: Boolean) {
    @Composable
    operator fun invoke() {
        val icon: Int
        if (saved) {
            icon = R.drawable.saved_icon
        } else {
            icon = R.drawable.add_icon
        }
        val iconPainter = painterResource(icon)
        Icon(iconPainter, null, tint = ColorTokens.tint)
    }
}
