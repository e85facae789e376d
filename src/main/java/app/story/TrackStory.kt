/*
 * Renders a single-track story whose layout depends on the onboarding flag. In the Box, a
 * background drawable sits at the top, a tinted text logo at the bottom, and a centered column
 * holds the album art and headline text. With onboarding, a single large headline combines a
 * pre-title, the quoted track name and a post-title formatted with the first artist's name.
 * Without it, a centered title and track name are followed by a subtitle and a trailing spacer.
 * Children are drawn in declaration order, so the background stays underneath.
 */
package app.story

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Track
import app.theme.AppTypography
import app.theme.ColorTokens
import app.ui.ProfileImage
import app.util.dpToSp

@Composable
fun showTrackStory(
    modifier: Modifier,
    onboarding: Boolean,
    track: Track
) {
    Box(
        modifier = modifier
    ) {
        // FillWidth scales the drawable to the full width and keeps its aspect ratio, so its
        // height follows the image. Any area below it stays uncovered.
        Image(
            painter = painterResource(
                id = if (onboarding) {
                    R.drawable.story_song_bg
                } else {
                    R.drawable.story_song_wavy_bg
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )
        // Padding comes before height, so the logo is 18dp tall and sits 38dp above the bottom
        // edge. FillHeight scales it to that height, and the tint recolors it to storyText.
        Image(
            painter = painterResource(id = R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier.padding(38.dp).height(18.dp).align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ColorTokens.storyText),
        )
        // The 36dp horizontal padding keeps the album art and headline away from the screen edges.
        Column(
            modifier = Modifier.padding(horizontal = 36.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty album image list gives an empty URL string.
            ProfileImage(
                imageUrl = track.album.images.firstOrNull()?.url ?: "",
                size = 230.dp,
                shape = RectangleShape
            )
            Spacer(modifier = Modifier.height(100.dp))
            if (onboarding) {
                // No textAlign is set here, so this headline uses the base style's alignment,
                // while the other branch centers its text.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ColorTokens.storyText)) {
                            append(stringResource(id = R.string.story_from_onboarding_track_pre_title))
                        }
                        withStyle(SpanStyle(color = ColorTokens.highlight)) {
                            // Wraps the name in literal double quotes, so a track named Song is
                            // shown as "Song" in the highlight color.
                            append("\"${track.name}\"")
                        }
                        // This space carries no span color, so it uses the color from the text
                        // style.
                        append(" ")
                        withStyle(SpanStyle(color = ColorTokens.storyText)) {
                            // first() throws if the track has no artists; the first artist's name
                            // fills the placeholder in the post-title resource.
                            append(
                                stringResource(
                                    id = R.string.story_from_onboarding_track_post_title,
                                    track.artists.first().name
                                )
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.base.copy(
                        fontSize = dpToSp(36f),
                        fontWeight = FontWeight.Bold
                    )
                )
            } else {
                // Title and track name share one centered line, styled with two different colors.
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ColorTokens.storyTitle)) {
                            append(stringResource(id = R.string.story_from_home_track_title))
                        }
                        // Separates the title resource text from the highlighted track name.
                        append(" ")
                        withStyle(SpanStyle(color = ColorTokens.highlight)) {
                            append(track.name)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.base.copy(
                        fontSize = dpToSp(24f),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The subtitle resource is also formatted with the track name.
                Text(
                    text = stringResource(R.string.story_from_home_track_subtitle, track.name),
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.base.copy(
                        color = ColorTokens.storyText,
                        fontSize = dpToSp(16f),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )
                // Only this branch adds the bottom spacer. Because the column is centered, an
                // extra 72dp of height shifts its visible content up by 36dp.
                Spacer(modifier = Modifier.height(72.dp))
            }
        }
    }
}
