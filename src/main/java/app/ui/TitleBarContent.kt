package app.ui

import runtime.ChangedFlags
import runtime.ComposerHandle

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
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, flags: Int) {
        // Bit 0 is set on the stored flags. TitleRow's skip test expects it clear, so the rerun is
        // not skipped.
        TitleRow(extraHeight, contentAlpha, title, imageUrl, saved, onBackClick, onAddClick, composer, ChangedFlags.update(changed or 1))
    }
}
