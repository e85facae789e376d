/*
 * Runs a deferred action chosen by an integer kind. Only kind 1 does anything: it logs an invite
 * event and then opens a share sheet with the app's Play Store link. Every other kind returns Unit
 * with no side effects.
 */
package app.relocation

import android.content.Context
import android.content.Intent
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import androidx.compose.runtime.State

class ActionLambda(
    private val receiver: Any,
    private val argument: Any?,
    private val extra: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // Process for sharing app via Intent
                val timeInterval = (extra as State<String>).value
                val params = linkedMapOf(
                    "time_interval" to timeInterval
                )
                (receiver as RecapViewModel).logEvent("home_story_invite_clicked", params)
                val context = argument as Context
                val packageName = context.packageName
                // Built from the running package name, so package a.b gives a link ending in
                // details?id=a.b.
                val myAppLink = "https://play.google.com/store/apps/details?id=$packageName"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, myAppLink)
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Share")
                // A null chooser title leaves the system's default heading on the picker.
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        null
                    )
                )
                return Unit
            }
            else -> return Unit
        }
    }
}
