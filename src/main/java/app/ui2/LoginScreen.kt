package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixlador.app.pages.login.LoginButtonAction
import com.ixlador.app.pages.login.LoginViewModel
import app.ui.titledButton
import dimens.DimenTokens
import songinfo.LoadingOverlay
import app.theme.ColorTokens

@Composable
fun LoginRoute(model: LoginViewModel = viewModel(), onClick: LoginButtonAction) {
    // Reads the loading flag here, so LoginContent depends only on plain arguments and can be
    // previewed without a view model.
    LoginContent(model.isLoading.value, onClick)
}

@Composable
fun LoginContent(isLoading: Boolean, onClick: () -> Unit) {
    Scaffold { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first, so the gradient and the content layer above it. FillWidth keeps the
            // aspect ratio, so the image's height follows the screen width.
            Image(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = com.ixlador.app.R.drawable.login_image),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // Goes top to bottom from a fully transparent background colour to 80% alpha to fully
            // opaque. This lets the image fade into the background behind the text.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            ColorTokens.backgroundColor.copy(
                                alpha = 0F
                            ), ColorTokens.backgroundColor.copy(alpha = 0.8F), ColorTokens.backgroundColor
                        )
                    )
                )
            )
            // Pinned to the bottom of the Box, so the top of the image stays visible. Scaffold
            // padding is applied only here because the image and gradient are meant to fill the
            // whole screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.size(85.dp),
                    painter = painterResource(id = com.ixlador.app.R.drawable.app_icon),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(60.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 48.dp),
                    text = stringResource(id = com.ixlador.app.R.string.login_title),
                    style = ColorTokens.baseTextStyle.copy(
                        fontSize = DimenTokens.scaledSp(36F),
                        color = ColorTokens.textColor,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 48.dp),
                    text = stringResource(id = com.ixlador.app.R.string.login_subtitle),
                    style = ColorTokens.baseTextStyle.copy(
                        fontSize = DimenTokens.scaledSp(17F),
                        color = ColorTokens.textColor,
                        textAlign = TextAlign.Center,
                        lineHeight = DimenTokens.scaledSp(22F)
                    )
                )
                Spacer(modifier = Modifier.height(90.dp))
                titledButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(58.dp),
                    title = stringResource(id = com.ixlador.app.R.string.login_button_title),
                    fontWeight = FontWeight.SemiBold,
                    icon = ComposableSingletons.spotifyIcon,
                    onClick = onClick
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null content description, accessibility services treat the icon as
                    // decorative and announce only the subtext.
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = com.ixlador.app.R.drawable.login_security_icon),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(
                        text = stringResource(id = com.ixlador.app.R.string.login_subtext),
                        style = ColorTokens.baseTextStyle.copy(
                            fontSize = DimenTokens.scaledSp(14F),
                            color = ColorTokens.textColor
                        )
                    )
                }
                Spacer(modifier = Modifier.height(36.dp))
            }
            // Dims the screen while the login is in progress
            if (isLoading) {
                // Declared last in the Box, so the overlay draws above the image, the gradient and
                // all login content.
                LoadingOverlay(
                    Color.Black
                        .copy(alpha = 0.5F)
                )
            }
        }
    }
}
