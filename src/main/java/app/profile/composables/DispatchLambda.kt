/*
 * Selects one of several actions by its type code, casting target to the receiver each branch
 * needs. Codes 0 to 10 have their own branches, and any other code falls to the final one. Results
 * vary by branch: Unit, Boolean, File, or the target itself.
 */
package app.profile.composables

import android.content.Context
import com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.text.substringAfterLast
import links.LinkOpener.openStorePage
import app.model.ItemType
import v.w0_2
import v.m_2

class DispatchLambda(val target: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                (target as DispatchLambda).invoke()
                Unit
            }
            1 -> openStorePage(target as Context, null)
            2 -> (target as () -> Unit).invoke()
            3 -> {
                val file = (target as () -> File).invoke()
                // substringAfterLast returns "" when the name has no dot, so only names ending in
                // .preferences_pb pass. For example, "app.preferences_pb" is accepted, while
                // "app.pb" or "app" throws.
                if (file.name.substringAfterLast('.', "") != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                file.absoluteFile
            }
            4 -> ((target as w0_2.d_2).s.value as Number).toFloat() > 0.0F
            5 -> (target as (ItemType) -> Unit).invoke(ItemType.SONG)
            6 -> (target as (ItemType) -> Unit).invoke(ItemType.ARTIST)
            7 -> (target as ArtistInfoViewModel).toggleFollow()
            8 -> (target as PlayerViewModel).startProgressUpdates()
            // Returns target unchanged as an ArrayList; any other type throws ClassCastException.
            9 -> target as ArrayList<*>
            10 -> {
                (target as m_2).f = false
                Unit
            }
            else -> (target as x0.e_2).S1()
        }
    }
}
