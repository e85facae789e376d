/*
 * Dispatches one of six UI actions by an integer kind, casting the untyped receiver and argument
 * to whatever that kind expects, so a wrong type makes the cast throw. Kind 0 computes relocation
 * bounds and returns them. Kinds 1 to 5 run side effects and return Unit: an album click callback,
 * opening the album or genre page, the home show-more flow, and opening a track URI. Each instance
 * is a zero-argument function that can be stored and run later, while the companion helpers build
 * one and run it at once.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import callbacks.AlbumClickHandler
import com.ixlador.app.pages.base.BaseActivity
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity
import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.top.data.Genre
import config.ReviewConfig
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import links.LinkOpener
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

class NavigationAction(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // This is the process for relocation bounds
                val provider = receiver as (() -> Rect?)?
                val coordinates = argument as LayoutCoordinates?

                // Step 1: Try to use the provided bounds
                val actualBounds = provider?.invoke() ?: run {
                    // Step 2: Fallback - If no bounds provided, use the coordinates size
                    coordinates!!
                        .takeIf { it.isAttached }
                        ?.let {
                            // The fallback rectangle starts at the origin and takes the layout's
                            // size, so a 300×120 layout gives (0, 0, 300, 120); it is null when
                            // the layout is detached, and a null argument makes the !! throw.
                            val rect = it.size.toSize()
                            rect.toRect()
                        }
                }
                // Kind 0 is the only branch that returns a computed value; every other branch
                // reaches the Unit return at the end.
                return actualBounds;
            }
            1 -> {
                val callback = receiver as AlbumClickHandler
                val data = argument as SimplifiedAlbum
                callback.invoke(data)
            }
            2 -> {
                // Only the album id travels in the extras, under the key album_id.
                val albumId: String = (argument as SimplifiedAlbum).id
                val params = bundleOf(
                    "album_id" to albumId
                )
                val context = receiver as Context
                val intent = Intent(context, AlbumInfoActivity::class.java)
                intent.putExtras(params)
                context.startActivity(intent)
            }
            3 -> {
                // The Genre object itself goes into the bundle, so bundleOf throws unless its type
                // is one a Bundle can hold, such as Parcelable or Serializable.
                val params = bundleOf(
                    "genre" to (argument as Genre)
                )
                val context = receiver as Context
                val intent = Intent(context, GenreInfoActivity::class.java)
                intent.putExtras(params)
                context.startActivity(intent)
            }
            4 -> {
                val viewModel = receiver as HomeViewModel
                // The first click only sets the flag and leads to a review or the store page; any
                // later click opens the paywall tagged home_show_more instead.
                val isShowMoreHomeOrTopClickedBefore = viewModel.isShowMoreHomeOrTopClickedBefore
                val context = argument as Context
                if (isShowMoreHomeOrTopClickedBefore) {
                    val params = bundleOf(
                        "location" to "home_show_more"
                    )
                    val intent = Intent(context, PaywallUi::class.java)
                    intent.putExtras(params)
                    context.startActivity(intent)
                } else {
                    // The flag is set before the review request, so the next click takes the
                    // paywall path even if that request fails.
                    viewModel.setHomeButtonClickStatus(true)
                    viewModel.logEvent("home_store_redirect")
                    if (ReviewConfig.inAppReviewEnabled)
                        // A failed review request, including a context that is not a BaseActivity,
                        // is swallowed, and no store page is opened in its place.
                        try {
                            (context as BaseActivity).requestReview()
                        } catch (e: Exception) {
                            // Suppress the exception
                        }
                    else {
                        LinkOpener.openStorePage(context, null)
                    }
                }
            }
            5 -> {
                LinkOpener.openUri(
                    receiver as Context,
                    (argument as Track).uri
                )
            }
            else -> {
            }
        }
        return Unit;
    }

    companion object {
        /** Opens the album's page, as kind 2 does. */
        fun showAlbum(context: Context, album: SimplifiedAlbum) {
            NavigationAction(2, context, album).invoke()
        }

        /** Opens the genre's page, as kind 3 does. */
        fun showGenre(context: Context, genre: Genre) {
            NavigationAction(3, context, genre).invoke()
        }
    }
}
