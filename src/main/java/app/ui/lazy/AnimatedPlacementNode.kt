/*
 * Keeps the fade-in, placement and fade-out animation specs on a modifier node and returns the
 * node itself as parent data, so a parent layout reading that data gets all three specs.
 */
package app.ui.lazy

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class AnimatedPlacementNode(
    fadeInSpec: FiniteAnimationSpec<Float>,
    placementSpec: FiniteAnimationSpec<IntOffset>,
    fadeOutSpec: FiniteAnimationSpec<Float>
) : Modifier.Node(), ParentDataModifierNode {
    val fadeInSpec = fadeInSpec
    val placementSpec = placementSpec
    val fadeOutSpec = fadeOutSpec

    // The node itself serves as the parent data.
    override fun Density.modifyParentData(parentData: Any?): Any? = this@AnimatedPlacementNode
}
