package app.story

import T.j_2
import T.l0_2
import androidx.compose.material3.g0_2
import u.w_2

internal class AnimatedVisibilityContent(
    private val content: (Any?) -> Unit,
    private val visibleState: l0_2<*>
) : (w_2, j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(visibility: w_2, composer: j_2, changed: Int) {
        // Remembers the click handler for as long as its captures stay the same
        composer.J(-59545445)
        // The lambda is rebuilt when content or visibleState changes, or when the slot is still
        // empty.
        val invalid = composer.I(content) or composer.I(visibleState)
        var remembered = composer.f()
        if (invalid || remembered === j_2.a_2.a) {
            // visibleState.value is read when the lambda runs, not at composition.
            remembered = { content(visibleState.value) }
            composer.C(remembered)
        }
        val onClose = remembered as () -> Unit
        composer.B()
        g0_2.a(
            onClose,
            null,
            false,
            null,
            null,
            StoryScreenSingletons.iconButtonContent,
            composer,
            196608,
            30
        )
    }

}
