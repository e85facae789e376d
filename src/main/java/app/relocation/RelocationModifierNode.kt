/*
 * Answers child bring-into-view requests and computes the bounds to reveal. onPlaced marks the
 * node as placed, and calculateBringIntoViewBounds returns null until the node is both attached
 * and placed. After that it takes the provider's rectangle and shifts it by the child's offset
 * inside this node. bringChildIntoView suspends until RelocationScopeBlock finishes in its own
 * coroutine scope.
 */
package app.relocation

import app.navigation.NavigationAction
import app.navigation.RelocationProvider
import geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import layout.PlacedCoordinates
import modifier.Modifier2
import node.NodeCoordinates
import node.PlacementAwareNode
import node.requireCoordinates

class RelocationModifierNode(val responder: RelocationResponder) : Modifier2.Node(), RelocationProvider, PlacementAwareNode {
    var isRelocationPending = false
    override suspend fun bringChildIntoView(coordinates: NodeCoordinates, boundsProvider: NavigationAction) {
        val callback = ActionLambda(this, coordinates, boundsProvider, 0)
        coroutineScope(RelocationScopeBlock(this@RelocationModifierNode, coordinates, boundsProvider, callback, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPlaced(coordinates: PlacedCoordinates) {
        isRelocationPending = true
    }

    override fun usesLocalProvider(): Boolean {
        return false;
    }

    companion object {
        fun calculateBringIntoViewBounds(node: RelocationModifierNode, coordinates: NodeCoordinates, boundsProvider: NavigationAction): Rect? {
            if (!node.isAttached || !node.isRelocationPending) {
                return null
            }
            val c = requireCoordinates(node)
            // The result is null when the child's tail is detached or when the provider returns
            // null.
            return coordinates.takeIf { it.tail.isAttached }?.let {
                var proviBound : Rect? = boundsProvider.invoke() as Rect?
                proviBound?.let { bounds ->
                    val local = c.localBoundingBoxOf(coordinates, false)
                    // Packed offset: left in the high 32 bits, top in the low 32 bits
                    val offset = (local.left.toRawBits().toLong() shl 32) or (local.top.toRawBits().toLong() and 0xffffffffL)
                    bounds.translate(offset)
                }
            }
        }
    }
}
