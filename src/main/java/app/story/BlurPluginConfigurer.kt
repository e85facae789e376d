/*
 * Supplies an image plugin block that adds a blur transformation.
 */
package app.story

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

object BlurPluginConfigurer {

    /**
     * The blur radius is set to the largest Int value.
     */
    val instance: @Composable ImagePluginComponent.() -> Unit = {
        +BlurTransformationPlugin(radius = Int.MAX_VALUE)
    }

}
