/*
 * Takes the first page of the view model's onboarding data and logs its type when the page is
 * shown. It then stacks the page image, a close button and a text column in one Box, placed inside
 * the Scaffold's padding.
 */
package app.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingComposables
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.ui.titledButton
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.main.viewmodel.ReviewViewModel

/** The rate page on its own: its image, title and text, rate (onSubmit) and close (onBack). */
@Composable
fun ReviewScreen(viewModel: ReviewViewModel, onBack: () -> Unit, onSubmit: () -> Unit) {
    // first() throws NoSuchElementException on an empty list, so the view model must hold at least
    // one page before this screen is shown.
    val page = viewModel.onboardingData.value.first()
    // Keyed on the page, so the event is logged once while the screen stays composed, and again
    // only if a different page arrives.
    LaunchedEffect(page) { viewModel.logEvent(page.type) }
    Scaffold { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            // FillWidth scales the image to the screen width and keeps its aspect ratio, so its
            // height follows the picture.
            Image(painterResource(page.imageResID), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            // Declared after the image, so the Box draws the close button on top of it.
            IconButton(onClick = onBack, modifier = Modifier.padding(24.dp).size(32.dp), content = OnboardingComposables.closeIconLambda)
            Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    stringResource(page.titleResID),
                    style = BaseTextStyle.copy(color = ColorTokens.textPrimary, fontSize = dpToSp(38), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(page.subtitleResID),
                    Modifier.padding(horizontal = 24.dp),
                    style = BaseTextStyle.copy(color = ColorTokens.subtitleColor, fontSize = dpToSp(17), textAlign = TextAlign.Center),
                )
                // Padding comes before fillMaxWidth and height, so the button spans the width less
                // 32dp and takes a 90dp-tall slot around its 58dp height.
                titledButton(Modifier.padding(16.dp).fillMaxWidth().height(58.dp), stringResource(R.string.rate_this_app), onClick = onSubmit)
            }
        }
    }
}
