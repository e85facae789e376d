@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.profile.composables

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidComposeView
import config.ReviewConfig as AppConfig
import links.LinkOpener as StoreRedirect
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
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.e_2

/**
 * A single Function0 serves several unrelated callbacks. actionType picks the branch, and target
 * and payload are cast inside it, so a mismatched pairing fails with ClassCastException only when
 * invoked.
 */
class MultiActionLambda(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : Function0<Any> {

    /**
     * This fixes actionType 4, which calls function with the state's value at invoke time.
     */
    constructor(function: (Boolean) -> Unit, state: MutableState<Boolean>) : this(4, function, state)

    /**
     * Branches 1, 3 and 12 return their own results; all others return Unit.
     */
    override fun invoke(): Any {
        when (actionType) {
            // The dialog flag is cleared before deletion is requested.
            0 -> {
                (payload as MutableState<Boolean>).value = false
                (target as ProfileViewModel).deleteUser()
            }
            1 -> {
                val provider = (target as T.E_2<*>).value as F.j_2
                val state = payload as F.V_2
                val range = state.d.e.value as IntRange
                val mapping = G.l0_2(range, provider)
                return F.r_2(state, provider, mapping)
            }
            2 -> {
                (target as (Artist) -> Unit).invoke(payload as Artist)
            }
            3 -> {
                // Position derived from the drag position and the text layout, or the unspecified offset.
                val magnifierSize = ((payload as MutableState<*>).value as a1.m_2).a
                val manager = target as P.a0_2
                val dragPosition = manager.g()
                val center: Long
                if (dragPosition != null) {
                    val text = manager.d?.a?.a
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as L.d0_2?
                        val handleCase = if (handle == null) -1 else P.j0_2.d_2.`$SwitchMap$L$d0_2`[handle.ordinal]
                        if (handleCase != -1) {
                            val selection = manager.k().b
                            // Handle cases 1 and 2 take the high 32 bits of the packed selection,
                            // and case 3 the low 32 bits; any other case throws. For example,
                            // 0x0000000500000009 gives 5 or 9.
                            val rawOffset = if (handleCase != 1 && handleCase != 2) {
                                if (handleCase != 3) {
                                    throw g8.l_2()
                                }
                                (selection and 0xffffffffL).toInt()
                            } else {
                                (selection shr 32).toInt()
                            }
                            val layoutResult = manager.d?.d()
                            if (layoutResult != null) {
                                val transformedText = manager.d?.a?.a
                                if (transformedText != null) {
                                    // The offset is clamped to the text length, so a stale
                                    // selection cannot index past the text.
                                    val offset = manager.b.b(rawOffset).coerceIn(0, transformedText.b.length)
                                    val dragX = Float.fromBits((layoutResult.d(dragPosition.a) shr 32).toInt())
                                    val layout = layoutResult.a
                                    val line = layout.b.d(offset)
                                    val lineStart = layout.g(line)
                                    val lineEnd = layout.h(line)
                                    // X is clamped to the line's horizontal extent. A line
                                    // spanning 10..200 with a drag at 250 gives 200.
                                    val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                    // When magnifierSize is nonzero and the drag lies further from
                                    // the clamped X than half its upper 32-bit value, the
                                    // unspecified offset is used instead.
                                    if (!a1.m_2.b(magnifierSize, 0L) && abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2) {
                                        center = l0.c_2.d
                                    } else {
                                        val paragraphs = layout.b
                                        val top = paragraphs.f(line)
                                        // Y is the line's vertical midpoint: top 40 and bottom 60
                                        // give 50.
                                        val centerY = (paragraphs.b(line) - top) / 2 + top
                                        // The float bits are packed into one Long, with X high and
                                        // Y low.
                                        center = (centerX.toRawBits().toLong() shl 32) or
                                            (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    center = l0.c_2.d
                                }
                            } else {
                                center = l0.c_2.d
                            }
                        } else {
                            center = l0.c_2.d
                        }
                    } else {
                        center = l0.c_2.d
                    }
                } else {
                    center = l0.c_2.d
                }
                return l0.c_2(center)
            }
            4 -> {
                (target as (Boolean) -> Unit).invoke((payload as MutableState<Boolean>).value)
            }
            5 -> {
                // Walks the metadata groups and hands every occupied slot's element on.
                val set: s.b0_2 = target as s.N_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word is skipped when the mask test finds no occupied byte in it.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 for the last one.
                            // With lastIndex 2, words 0 and 1 give 8, word 2 gives 7, and the loop
                            // then ends.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte with its top bit clear marks an occupied slot, whose
                                // element sits at index i*8+j.
                                if ((0xffL and slot) < 128L) {
                                    (payload as T.D_2).l(elements[(i shl 3) + j])
                                }
                                // This moves to the next slot byte.
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            7 -> {
                val viewModel = target as TopViewModel
                // The first tap records the click, logs the event and then asks for a review or
                // opens the store. Later taps open the paywall tagged with a location extra.
                if (!viewModel.isShowMoreHomeOrTopClickedBefore) {
                    viewModel.setHomeButtonClickStatus(true)
                    viewModel.logEvent("top_store_redirect")
                    if (AppConfig.inAppReviewEnabled) {
                        // Review failures are swallowed so the tap has no visible effect.
                        try {
                            (payload as Context as BaseActivity).requestReview()
                        } catch (e: Exception) {
                        }
                    } else {
                        StoreRedirect.openStorePage(payload as Context, null)
                    }
                } else {
                    val extras = Bundle().apply {
                        putString("location", "top_show_more")
                    }
                    val intent = Intent(payload as Context, PaywallUi::class.java)
                    intent.putExtras(extras)
                    (payload as Context).startActivity(intent)
                }
            }
            8 -> {
                (target as (Track?) -> Unit).invoke((payload as RecentlyPlayedItem).track)
            }
            9 -> {
                (target as Function1<Track, Unit>).invoke(payload as Track)
            }
            10 -> {
                val owner = target as AndroidComposeView
                val holder = payload as d1.a_2
                owner.androidViewsHandler.removeViewInLayout(holder)
                // The view is removed, then both lookup maps are cleared: holder to node first,
                // then that node's reverse entry.
                val removedNode = owner.androidViewsHandler.holderToLayoutNode.remove(holder)
                owner.androidViewsHandler.layoutNodeToHolder.remove(removedNode)
                // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO.
                holder.importantForAccessibility = 0
            }
            11 -> {
                (target as Function1<Artist, Unit>).invoke(payload as Artist)
            }
            12 -> {
                // Copies the descriptor with its components switched to the empty resolver cache.
                val javaResolverCache = O8.h_2.a
                val descriptor = target as e_2
                val resolverContext = descriptor.u
                val components = resolverContext.a
                // Only the seventh component is replaced; the rest keep their order.
                val newComponents = Q8.b_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    javaResolverCache, components.h, components.i, components.j, components.k, components.l,
                    components.m, components.n, components.o, components.p, components.q, components.r,
                    components.s, components.t, components.u, components.v, components.w
                )
                val newContext = Q8.f_2(newComponents, resolverContext.b, resolverContext.c)
                val containingDeclaration = descriptor.d_5()
                return e_2(newContext, containingDeclaration, descriptor.s, payload as E8.e_2)
            }
            13 -> {
                val bundle = Bundle().apply {
                    putString("artist_id", (payload as Artist).id)
                }
                val intent = Intent(target as Context, ArtistInfoActivity::class.java)
                intent.putExtras(bundle)
                (target as Context).startActivity(intent)
            }
            6 -> {
                val emailBody = (payload as FeedbackViewModel).getEmailText()
                val context = target as Context
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@exampleapp.example "))
                    putExtra(Intent.EXTRA_SUBJECT, "Example App Feedback")
                    putExtra(Intent.EXTRA_TEXT, emailBody)
                }
                // With no app handling ACTION_SENDTO, startActivity throws; the exception is
                // printed and the tap does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // A null product makes this branch a no-op.
                val product = target as AdaptyPaywallProduct?
                if (product != null) {
                    (payload as (AdaptyPaywallProduct) -> Unit).invoke(product)
                }
            }
        }
        return Unit
    }
}
