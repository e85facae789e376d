package app.ui

import androidx.compose.runtime.Composable

// Runs TitleRow again with the same arguments when its scope is recomposed.
class TitleBarContent(
    val extraHeight: Float,
    val contentAlpha: Float,
    val title: String,
    val imageUrl: String,
    val saved: Boolean,
    val onBackClick: () -> Unit,
    val onAddClick: (() -> Unit)?,
    val changed: Int,
) {
    @Composable
    operator fun invoke() {
        TitleRow(extraHeight, contentAlpha, title, imageUrl, saved, onBackClick, onAddClick)
    }
}
