package app.relocation

import android.content.Context
import android.content.Intent
import androidx.compose.material3.M1_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.v0_2
import app.navigation.NavigationAction
import app.story.StoryCallbacks
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import declarations.MemberDeclaration
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loaders.ArtistRowContent
import loaders.LoadTarget
import node.NodeCoordinates
import owners.MemberOwner
import preview.PreviewPlayerBar
import proto.ProtoMessage
import state.State

/**
 * Dispatches on kind. Receiver, argument and extra must have the types each branch casts them to,
 * or invoke throws ClassCastException.
 */
class ActionLambda(
    private val receiver: Any,
    private val argument: Any?,
    private val extra: Any?,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Process for calculateBringIntoViewBounds within RelocationModifierNode
                val node = receiver as RelocationModifierNode
                val coordinates = argument as NodeCoordinates
                val boundsProvider = extra as NavigationAction
                // Null when the node is detached, not yet placed, or no bounds are available.
                // Otherwise the responder maps the rect for the parent.
                return RelocationModifierNode.calculateBringIntoViewBounds(node, coordinates, boundsProvider)?.let {
                    node.responder.calculateRectForParent(it)
                }
            }
            1 -> {
                // Process for sharing app via Intent
                val time_interval = (extra as State<String>).value
                val params = linkedMapOf(
                    "time_interval" to time_interval
                )
                (receiver as RecapViewModel).logEvent("home_story_invite_clicked", params)
                val context = argument as Context
                val packageName = context.packageName
                // The store link is built from the running app's own package name.
                val myAppLink = "https://play.google.com/store/apps/details?id=$packageName"
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, myAppLink)
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Share")
                // A null chooser title leaves the system default title.
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        null
                    )
                )
                return Unit
            }
            2 -> {
                val scope = receiver as M1_2
                var function = argument as CoroutineScope
                val action = extra as () -> Any?
                if (scope.c.d.invoke(P1_2.Hidden) as Boolean) {
                    function.launch(block = v0_2(scope, null) as suspend CoroutineScope.() -> Unit)
                        .invokeOnCompletion(StoryCallbacks(4, scope, action))
                }
                return Unit
            }
            3 -> {
                val context = receiver as m_2
                val function = argument as MemberDeclaration
                val activity = context.b
                val action = extra as MemberOwner
                return activity.a.a.f(PreviewPlayerBar(context, function, action, 2))
            }
            else -> {
                val orderBomb = receiver as ArtistRowContent
                val mediaId = orderBomb.resolveContainer(orderBomb.context.declaration)
                // If no container resolves, an empty list is returned and the loader is never
                // called.
                return if (mediaId != null) {
                    val baseInfo = orderBomb.context.components.loader
                    val searchRequest = extra as LoadTarget
                    // toList turns the load result into a List before returning it.
                    baseInfo.load(mediaId, argument as ProtoMessage.Entry, searchRequest).toList()
                } else {
                    val arrayList1 = emptyList<Any?>()
                    arrayList1
                }
            }
        }
    }
}
