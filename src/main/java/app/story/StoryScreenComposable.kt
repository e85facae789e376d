/*
 * Holds the arguments of StoryScreen and, when invoked with a composer, calls StoryScreen again
 * with those same arguments.
 */
package app.story

import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.story.viewmodel.StoryViewModel

import kotlin.jvm.internal.Lambda

final class StoryScreenComposable(
    val viewModel: StoryViewModel,
    val playerViewModel: PlayerViewModel,
    val onBack: Function1<*, *>,
    val onRefresh: Function0<*>,
    val onItemAction: Function2<*, *, *>,
    val onPageChange: Function1<*, *>,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<T.j_2, Int, Unit> {
    override fun invoke(composer: T.j_2, changed: Int) {
        // Sets the lowest bit of changedFlags before passing it to T.q1_2.b; for example, 4
        // becomes 5, while 5 stays 5.
        val b = T.q1_2.b(changedFlags or 1)
        StoryScreenKt.StoryScreen(viewModel, playerViewModel, onBack, onRefresh, onItemAction, onPageChange, composer, b)
    }
}
