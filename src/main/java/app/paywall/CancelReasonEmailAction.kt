/*
 * Logs the chosen cancellation reason as an analytics event, then opens a mail composer prefilled
 * with the view model's feedback text, all as one no-argument callback. The event is logged before
 * the launch, so it is recorded even when the mail launch fails.
 */
package app.paywall

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel

class CancelReasonEmailAction(
    val viewModel: ManageSubscriptionViewModel,
    val context: Context,
    val emailIntentLauncher: ActivityResultLauncher<Intent>,
    val reasonText: State<String>,
) : () -> Unit {

    override fun invoke() {
        val params = buildMap {
            put("reason", viewModel.getReasonForEvents())
            // The free-text entry is added only when the user typed something, so an empty field
            // sends just the reason key.
            if (reasonText.value.length > 0) {
                put("text", reasonText.value)
            }
        }
        viewModel.logEvent("subs_cancel_reason", params)
        val emailText = viewModel.getEmailText()
        // Opens the user's mail app with a prefilled feedback message
        val intent = Intent("android.intent.action.SENDTO")
        intent.setData(Uri.parse("mailto:"))
        intent.putExtra("android.intent.extra.EMAIL", arrayOf("feedback@support.example "))
        intent.putExtra("android.intent.extra.SUBJECT", "App Feedback")
        intent.putExtra("android.intent.extra.TEXT", emailText)
        // A launch failure, such as no app able to handle the intent, is printed and swallowed so
        // the click does not crash.
        try {
            emailIntentLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
