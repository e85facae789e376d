/*
 * Lays out the share page body: a close button on top, the story card area in the middle, and a
 * row with save and share buttons. The card and both button handlers get the same graphicsLayer
 * and share data State from the caller. State values are read inside invoke, so a change to share
 * data or user name recomposes this content.
 */
package app.share.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.share.data.ShareData
import com.ixlador.app.pages.share.view.FinishActivityAction
import com.ixlador.app.pages.share.viewmodel.ShareViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what the content and its handlers need. Only invoke is composable, so it must be called
 * from composition.
 */
class ShareContentLambda(
    private val onClose: FinishActivityAction,
    private val shareData: State<ShareData?>,
    private val graphicsLayer: GraphicsLayer,
    private val userName: State<String>,
    private val viewModel: ShareViewModel,
    private val scope: CoroutineScope,
    private val context: Context
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding is applied first, then an extra 24 dp below the button row.
        Column(modifier = Modifier.padding(paddingValues).padding(bottom = 24.dp).fillMaxSize()) {
            IconButton(onClick = onClose, modifier = Modifier.padding(horizontal = 8.dp)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
            // weight(1f) gives the card box all height left after the close button and the button
            // row, which keeps the buttons at the bottom.
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                // The card is drawn only once share data exists. It draws into graphicsLayer, and
                // that layer is what save and share capture.
                shareData.value?.let { data -> ShareScreen(userName = userName.value, contents = data.list, titleRes = data.timeRange, graphicsLayer = graphicsLayer, alignment = Alignment.Center) }
            }
            Row(
                modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Both buttons split the row width equally. Handler objects are rebuilt on each
                // recomposition and read share data only when clicked.
                SaveStoryButton(modifier = Modifier.weight(1.0f, true).height(40.dp), onClick = SaveStoryAction(viewModel, scope, shareData, graphicsLayer, context))
                ShareButton(modifier = Modifier.weight(1.0f, true).height(40.dp), onClick = ShareActionLambda(viewModel, scope, shareData, graphicsLayer, context))
            }
        }
    }
}
