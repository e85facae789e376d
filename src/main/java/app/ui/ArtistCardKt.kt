/*
 * Builds the artist page header: a full-width box whose background image is dimmed by a gradient
 * scrim, with a centred column of cover image, title, subtitle and an optional follow toggle on
 * top. The box's height comes from an aspect-ratio spacer and the column, and the background only
 * fills whatever size they give. ArtistHeader passes its click handler and following flag down to
 * FollowButton, and adds the button only when a handler exists.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.util.dpToSp
import androidx.compose.ui.res.stringResource
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textSecondary as HeaderSubtitleColor
import app.theme.ColorTokens.textPrimary as HeaderTitleColor

/**
 * The following flag drives both the label and the border. A null onClick still draws the button,
 * but tapping it does nothing.
 */
@Composable
fun FollowButton(modifier: Modifier, following: Boolean, onClick: (() -> Unit)?) {
    // The border is dimmed while not following
    val borderColor = if (following) Color.White else Color.White.copy(alpha = 0.4f)
    // The wrapper lambda is remembered with onClick as its key, so recompositions reuse it until
    // the handler changes.
    TextButton(
        onClick = remember(onClick) { { onClick?.invoke() } },
        modifier = modifier,
        border = BorderStroke(1.dp, borderColor),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // Both labels are read from string resources, so they follow the app's locale.
        val label = if (following) {
            stringResource(R.string.following)
        } else {
            stringResource(R.string.follow)
        }
        Text(
            label,
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(12f),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * imageScale changes only how the cover is drawn, not its 220dp layout size, so the text below
 * never moves when the scale changes.
 */
@Composable
fun ArtistHeader(
    title: String,
    subtitle: String,
    imageUrl: String,
    following: Boolean,
    onFollowClick: (() -> Unit)?,
    topInset: Dp,
    horizontalPadding: Dp,
    imageScale: Float
) {
    // Height is width / 0.96, e.g. 360dp wide gives 375dp tall, or the content's height if that
    // is more (a narrow screen with a status bar and a follow button).
    Box(modifier = Modifier.fillMaxWidth()) {
        // matchParentSize makes the background take the size set by the spacer and column without
        // adding to it. drawWithCache runs the scrim over the image.
        BlurredImage(Modifier.matchParentSize().drawWithCache(CachedGradientScrim), imageUrl)
        // This spacer sets the minimum height of the box from its width.
        Spacer(Modifier.fillMaxWidth().aspectRatio(0.96f))
        // The column starts below the inset. For example, a 24dp topInset puts the cover 48dp from
        // the top.
        Column(
            modifier = Modifier
                .padding(top = topInset + 24.dp)
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RemoteImage(
                Modifier.size(220.dp).clip(RoundedCornerShape(8.dp)).scale(imageScale),
                imageUrl,
                false
            )
            Spacer(Modifier.height(24.dp))
            // horizontalPadding is applied to each text separately, so a long title wraps inside
            // the padded width while the cover stays centred.
            Text(
                title,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                style = BaseTextStyle.copy(
                    color = HeaderTitleColor,
                    fontSize = dpToSp(24f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                style = BaseTextStyle.copy(
                    color = HeaderSubtitleColor,
                    fontSize = dpToSp(18f)
                )
            )
            // The follow button is only shown when there is a click handler
            if (onFollowClick != null) {
                // The 4dp gap is added only together with the button, so no spacing is left over
                // when there is no handler.
                Spacer(Modifier.height(4.dp))
                FollowButton(Modifier.padding(horizontal = horizontalPadding), following, onFollowClick)
            }
        }
    }
}
