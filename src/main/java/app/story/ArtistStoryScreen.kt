/*
 * Draws one artist story card from an Artist and a flag that picks between two layouts. A Box
 * stacks a full-width background drawable, a tinted logo at the bottom and a centered column of
 * text and the artist picture. When isTopArtist is true, the column shows a title, then the artist
 * name, then the picture. Otherwise it shows the picture, then a two-colour line that joins a
 * title and the name, then a subtitle built from the name. Everything comes from the parameters
 * and resources, and no state is kept between calls.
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
import app.ui.ProfileImage
import app.theme.ColorTokens
import dimens.DimenTokens
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist

@Composable
fun ArtistStory(
    modifier: Modifier,
    artist: Artist,
    isTopArtist: Boolean,
) {

    // The value is null when images is null, when it is empty, or when the first entry has no url.
    // For example, images = [] gives null, which later becomes "" through orEmpty.
    val artistImage = artist.images?.firstOrNull()?.url

    // Box draws its children in declaration order, so the background goes first and the logo and
    // column paint over it. The size comes only from the caller's modifier.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        if (isTopArtist) {
            // The image is scaled to the full width with its aspect ratio kept, then anchored to
            // the bottom, so any spare height is left above it.
            Image(
                painter = painterResource(id = R.drawable.story_artist_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth,
            )
        } else {
            // In this layout the background is anchored to the top, so any spare height falls
            // below it.
            Image(
                painter = painterResource(id = R.drawable.story_artist_year_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillWidth,
            )
        }

        // Padding comes before height, so the 38dp margin surrounds an image 18dp tall that
        // FillHeight scales to that height. The tint recolours it to the primary text colour.
        Image(
            painter = painterResource(id = R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(38.dp)
                .height(18.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ColorTokens.textPrimary),
        )

        // The whole column is centered as one block, with 36dp of inset on each side, so the
        // spacers inside move its content relative to the center of the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (isTopArtist) {
                Text(
                    text = stringResource(R.string.story_top_artist_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = ColorTokens.baseTextStyle.copy(
                        color = ColorTokens.textPrimary,
                        fontSize = DimenTokens.scaledSp(46),
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = artist.name,
                    modifier = Modifier.fillMaxWidth(),
                    style = ColorTokens.baseTextStyle.copy(
                        color = ColorTokens.artistHighlight,
                        fontSize = DimenTokens.scaledSp(50),
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(modifier = Modifier.height(80.dp))

                // A missing image is passed as an empty string.
                ProfileImage(
                    artistImage.orEmpty(),
                    size = 230.dp,
                    shape = RectangleShape
                )
            } else {
                ProfileImage(
                    artistImage.orEmpty(),
                    size = 230.dp,
                    shape = RectangleShape
                )

                Spacer(modifier = Modifier.height(100.dp))

                // A single Text holds both spans, so the title and the name wrap and center
                // together. The title uses textPrimary, then a space, then the name uses the
                // accent colour.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(color = ColorTokens.textPrimary)
                        ) {
                            append(stringResource(id = R.string.story_from_home_artist_title))
                        }
                        append(" ")
                        withStyle(
                            style = SpanStyle(color = ColorTokens.accent)
                        ) {
                            append(artist.name.toString())
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = ColorTokens.baseTextStyle.copy(
                        fontSize = DimenTokens.scaledSp(24),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The artist name is passed as the format argument of the subtitle string
                // resource.
                Text(
                    text = stringResource(
                        id = R.string.story_from_home_artist_subtitle,
                        artist.name,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = ColorTokens.baseTextStyle.copy(
                        color = ColorTokens.textPrimary,
                        fontSize = DimenTokens.scaledSp(16),
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                )

                // This bottom spacer is counted in the centered column's height, so the visible
                // content sits higher than the center.
                Spacer(modifier = Modifier.height(72.dp))
            }
        }
    }
}
