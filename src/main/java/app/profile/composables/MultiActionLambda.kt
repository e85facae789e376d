/*
 * Turns an integer action code plus two untyped values into one no-argument callback that Compose
 * screens can pass around. On invoke, the branch chosen by actionType casts target and payload to
 * the types it expects and then runs the action. That action may flip a Boolean state, forward a
 * model object to a callback, start an activity, or hand a paywall product to a purchase callback.
 * The caller must pair each code with matching target and payload types, because a mismatch only
 * fails with ClassCastException when the callback runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.profile.composables

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import config.ReviewConfig as AppConfig
import links.LinkOpener
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.base.BaseActivity
import com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.RecentlyPlayedItem
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel
import com.ixlador.app.pages.top.viewmodel.TopViewModel

/**
 * The fields are read only inside invoke, so building an instance never checks their types.
 */
class MultiActionLambda(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : Function0<Any> {

    /**
     * Binds code 4, so invoking passes the state's value at call time, not at construction, to the
     * callback.
     */
    constructor(function: (Boolean) -> Unit, state: MutableState<Boolean>) : this(4, function, state)

    /**
     * Every branch returns Unit.
     */
    override fun invoke(): Any {
        when (actionType) {
            // Sets the Boolean state to false first, then asks ProfileViewModel to delete the
            // user.
            0 -> {
                (payload as MutableState<Boolean>).value = false
                (target as ProfileViewModel).deleteUser()
            }
            2 -> {
                (target as (Artist) -> Unit).invoke(payload as Artist)
            }
            4 -> {
                (target as (Boolean) -> Unit).invoke((payload as MutableState<Boolean>).value)
            }
            7 -> {
                val viewModel = target as TopViewModel
                // A first click leads to a review or the store page, and a later click opens the
                // paywall; setHomeButtonClickStatus(true) is called before either of the
                // first-click actions.
                if (!viewModel.isShowMoreHomeOrTopClickedBefore) {
                    viewModel.setHomeButtonClickStatus(true)
                    viewModel.logEvent("top_store_redirect")
                    if (AppConfig.inAppReviewEnabled) {
                        // Any exception from requestReview is caught and ignored, including one
                        // from a payload that is not a BaseActivity.
                        try {
                            (payload as BaseActivity).requestReview()
                        } catch (e: Exception) {
                        }
                    } else {
                        // Here the payload only needs to be a Context, unlike the review branch.
                        LinkOpener.openStorePage(payload as Context, null)
                    }
                } else {
                    // The location extra lets PaywallUi know it was opened from the top list's
                    // show-more action.
                    val extras = Bundle().apply {
                        putString("location", "top_show_more")
                    }
                    val intent = Intent(payload as Context, PaywallUi::class.java)
                    intent.putExtras(extras)
                    (payload as Context).startActivity(intent)
                }
            }
            // The callback takes Track?, so a recently played item with no track is forwarded as
            // null.
            8 -> {
                (target as (Track?) -> Unit).invoke((payload as RecentlyPlayedItem).track)
            }
            9 -> {
                (target as Function1<Track, Unit>).invoke(payload as Track)
            }
            11 -> {
                (target as Function1<Artist, Unit>).invoke(payload as Artist)
            }
            13 -> {
                val bundle = Bundle().apply {
                    putString("artist_id", (payload as Artist).id)
                }
                val intent = Intent(target as Context, ArtistInfoActivity::class.java)
                intent.putExtras(bundle)
                (target as Context).startActivity(intent)
            }
            // This branch is placed after 13, but when matches by value, so its position has no
            // effect.
            6 -> {
                val emailBody = (payload as FeedbackViewModel).getEmailText()
                val context = target as Context
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                // recipient, subject and body come from extras.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@exampleapp.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Example App Feedback")
                    putExtra(Intent.EXTRA_TEXT, emailBody)
                }
                try {
                    // This throws ActivityNotFoundException when no app handles mailto:, which the
                    // catch logs instead of crashing.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every code not listed above ends here, and a null product makes the click do
                // nothing.
                val product = target as AdaptyPaywallProduct?
                if (product != null) {
                    (payload as (AdaptyPaywallProduct) -> Unit).invoke(product)
                }
            }
        }
        return Unit
    }
}
