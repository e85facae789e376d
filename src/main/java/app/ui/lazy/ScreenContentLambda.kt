/*
 * A two-argument lambda whose arg3 picks one of three composable bodies; the first argument is
 * cast to j_2 and the second is read as the changed flags. The three-argument constructor always
 * sets arg3 to 0, for ItemProvider content, while the four-argument one takes the selector
 * explicitly. Branch 0 uses the raw flags itself, whereas the other two branches ignore them and
 * pass arg2 with its lowest bit set through q1_2.b.
 */
package app.ui.lazy

import T.j_2
import T.n_2
import T.q1_2
import app.genreinfo.ui.GenreInfoScreen
import app.model.AlbumTapAction
import app.pages.lists.TopTab
import app.pages.lists.TopTabs
import com.ixlador.app.pages.info.genreinfo.viewmodel.GenreInfoViewModel
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda whose body is chosen by [arg3]: the content of an [ItemProvider] item,
 * the top tabs or the genre info screen.
 */
class ScreenContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val arg0: Any?       // captured
    val arg1: Any?       // captured
    val arg2: Int        // captured
    val arg3: Int        // selects the lambda body

    constructor(arg2: Int, arg0: ItemProvider, arg1: Any?) : super(2) {
        this.arg3 = 0
        this.arg0 = arg0
        this.arg2 = arg2
        this.arg1 = arg1
    }

    constructor(arg0: Any?, arg1: g8.d_2, arg2: Int, arg3: Int) : super(2) {
        this.arg3 = arg3
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as j_2
        val changed = (p2 as Number).toInt() // changed bit-flags
        when (arg3) {
            0 -> {
                // The low two flag bits equal to 2 make the second argument false, for example
                // changed 6 gives 6 and 3 = 2; when A returns false the item is skipped and
                // composer.w() runs instead.
                if (composer.A(changed and 1, changed and 3 != 2)) {
                    val currentPassLayer = n_2.a
                    (arg0 as ItemProvider).item(arg2, composer, arg1)
                } else {
                    composer.w()
                }

                return Unit
            }

            1 -> {
                val updatedChanged = q1_2.b(arg2 or 1)

                TopTabs(
                    arg0 as TopTab,
                    arg1 as AlbumTapAction,
                    composer,
                    updatedChanged
                )

                return Unit
            }

            else -> {
                val updatedChanged = q1_2.b(arg2 or 1)

                GenreInfoScreen(
                    arg0 as GenreInfoViewModel,
                    arg1 as () -> Unit,
                    composer,
                    updatedChanged
                )

                return Unit
            }
        }
    }
}
