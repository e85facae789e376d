/*
 * Exposes the blur plugin block from BlurPluginConfigurer under another name.
 */
package app.story

import androidx.compose.runtime.Composable
import com.skydoves.landscapist.components.ImagePluginComponent

object ImageBlurComposables {

    val blurComposable: @Composable ImagePluginComponent.() -> Unit = BlurPluginConfigurer.instance

}
