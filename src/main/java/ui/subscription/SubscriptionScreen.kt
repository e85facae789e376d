/*
 * Shows a scrollable subscription screen with a top bar holding a bold title and a back button
 * that calls onBack. Below it, five reason strings are separated by dividers, with an illustration
 * between the fourth and fifth. The screen ends with a button that passes a fixed web address and
 * the current Context to LinkOpener.openUri. The only remembered state is the scroll position; all
 * text and images come from resources.
 */
package ui.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.theme.ColorTokens
import app.theme.AppTypography
import dimens.DimenTokens
import links.LinkOpener
import app.subscription.ui.ComposableSingletons

/**
 * Opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionScreen(onBack: () -> Unit) {
    // Read here during composition because the button's onClick lambda is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    // Remembered so the scroll offset is kept when the screen recomposes.
    val scroll = rememberScrollState()
    // The back icon's content comes from ComposableSingletons.backIconLambda, while the click goes
    // straight to onBack; the bar colours come from ColorTokens.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(R.string.cancel_subscription),
                        style = AppTypography.Body.copy(fontSize = DimenTokens.textSize(18f), fontWeight = FontWeight.Bold)
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack, content = ComposableSingletons.backIconLambda)
                },
                colors = TopAppBarDefaults.topAppBarColors(ColorTokens.TopBarContainer, titleContentColor = ColorTokens.TopBarContent)
            )
        }
    ) {
        // verticalScroll comes before both padding calls, so the Scaffold insets and the 48dp side
        // margins scroll with the content. The padding(it) keeps the first reason from starting
        // under the top bar.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scroll)
            .padding(it)
            .padding(horizontal = 48.dp)) {
            // Each reason copies AppTypography.Body and overrides only the colour and font size,
            // so any other attributes of the body style are kept. The 16dp vertical padding spaces
            // the text from the dividers.
            Text(
                stringResource(R.string.subscription_reason_one),

                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.Body.copy(
                    color = Color.White,
                    fontSize = DimenTokens.textSize(16.0f)
                )
            )
            // A divider follows each reason, so the list both separates and closes every entry
            // with a line.
            HorizontalDivider(color = Color(0xFF161616))

            Text(
                stringResource(R.string.subscription_reason_two),

                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.Body.copy(
                    color = Color.White,
                    fontSize = DimenTokens.textSize(16.0f)
                )
            )
            HorizontalDivider(color = Color(0xFF161616))

            Text(
                stringResource(R.string.subscription_reason_three),

                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.Body.copy(
                    color = Color.White,
                    fontSize = DimenTokens.textSize(16.0f)
                )
            )

            HorizontalDivider(color = Color(0xFF161616))
            Text(
                stringResource(R.string.subscription_reason_four),

                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.Body.copy(
                    color = Color.White,
                    fontSize = DimenTokens.textSize(16.0f)
                )
            )
            HorizontalDivider(color = Color(0xFF161616))

            // The illustration is fitted into a 320dp width, keeping its aspect ratio, and centred
            // through the Column scope's alignment.
            Image(
                painter = painterResource(R.drawable.manage_subs_image),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .width(320.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )

            // The fifth reason comes after the illustration, so it reads as a note on the image
            // above it.
            Text(
                stringResource(R.string.subscription_reason_five),

                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTypography.Body.copy(
                    color = Color.White,
                    fontSize = DimenTokens.textSize(16.0f)
                )
            )

            HorizontalDivider(color = Color(0xFF161616))
            // Leaves a gap between the last divider and the action button.
            Spacer(Modifier.height(55.dp))
            // The click passes the Context captured at composition, plus a fixed address, to
            // LinkOpener.openUri. The screen itself does not handle the result.
            Button(
                onClick = {
                    LinkOpener.openUri(
                        context,
                        "https://support.google.com/googleplay/topic/1689236"
                    )
                },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(stringResource(R.string.subscription_button_text))
            }
            // Leaves space below the button, so it does not sit flush against the end of the
            // scrolled content.
            Spacer(Modifier.height(24.dp))

        }
    }
}
