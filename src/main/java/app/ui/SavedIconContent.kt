package app.ui

import androidx.compose.material3.h0_2
import app.theme.ColorTokens as Palette
import com.ixlador.app.R
import resources.Painters
import runtime.ComposerHandle

// Content of the add button: the saved icon once saved, the add icon otherwise.
class SavedIconContent(val saved: Boolean) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Skips only when the masked bits equal 2, meaning the caller's flags report no change and
        // the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val icon: Int
            if (saved) {
                // Each branch has its own group key, so flipping saved replaces the group instead
                // of reusing the other icon's slots.
                composer.startReplaceGroup(1023171978)
                icon = R.drawable.saved_icon
            } else {
                composer.startReplaceGroup(1023173590)
                icon = R.drawable.add_icon
            }
            val iconPainter = Painters.load(icon, composer, 0)
            composer.endReplaceGroup()
            h0_2.a(iconPainter, null, null, Palette.tint, composer, 3128, 4)
        }
    }
}
