/*
 * Entry composable for the share page: it collects the view model's share data and user name as
 * lifecycle-aware State and remembers a coroutine scope and a graphics layer. It hands them all to
 * ShareContentLambda inside a Scaffold. The State objects themselves are passed down rather than
 * their values, so reads happen in the content and in the click handlers.
 */
package app.share.composables

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixlador.app.pages.share.data.ShareData
import com.ixlador.app.pages.share.view.FinishActivityAction
import com.ixlador.app.pages.share.viewmodel.ShareViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun ShareScreen(
    viewModel: ShareViewModel = viewModel(),
    onClose: FinishActivityAction
) {
    // Scope tied to this composable; coroutines launched by save and share are cancelled when it
    // leaves composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val shareData: State<ShareData?> =
        viewModel.shareData.collectAsStateWithLifecycle()
    // Holds an empty string until the user name flow first emits.
    val userName: State<String> =
        viewModel.userName.collectAsStateWithLifecycle(
            initialValue = ""
        )
    // Layer the story is drawn into so it can be captured as an image.
    val graphicsLayer: GraphicsLayer =
        rememberGraphicsLayer()
    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues: PaddingValues ->
        ShareContentLambda(
            onClose = onClose,
            shareData = shareData,
            graphicsLayer = graphicsLayer,
            userName = userName,
            viewModel = viewModel,
            scope = coroutineScope,
            context = context
        ).invoke(paddingValues = paddingValues)
    }
}
