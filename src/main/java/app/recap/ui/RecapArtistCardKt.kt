/*
 * Draws one ranked artist tile: the artist image over a coloured backdrop shifted downward, a rank
 * badge, the name, and then either a play-count line or a blank gap. The image, backdrop and tile
 * width all scale from the size parameter. The gaps, text sizes and icon size stay fixed, so
 * callers set the tile's scale with one number.
 */
package app.recap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.ui.AutoSizeText
import app.ui.RemoteImage
import app.util.dpToSp
import com.ixlador.app.R

@Composable
fun ArtistCard(
    title: String,
    url: String,
    size: Float,
    color: Color,
    highlighted: Boolean,
    accentColor: Color,
    recapTopOrder: RecapTopOrder,
    lightColor: Color,
    darkColor: Color,
    playCount: Int?
) {
    Column(
        modifier = Modifier.width(size.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box is 16 dp taller than the image so the backdrop shows below it, because the
        // backdrop starts 16 dp down and is 10 dp smaller. For size 170 the image spans 0–170 dp
        // and the backdrop 16–176 dp, inside a 186 dp box.
        Box(modifier = Modifier.height((size + 16).dp)) {
            // Coloured backdrop shifted below the artist image
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size((size - 10).dp)
                    .background(accentColor, if (highlighted) CircleShape else RoundedCornerShape(33))
                    .align(Alignment.TopCenter)
            )
            // Box stacks children in declaration order, so the image covers the top of the
            // backdrop and the badge declared next sits above both. As with the backdrop,
            // highlighted picks a circle. Otherwise the corners are rounded to 25 percent here
            // against 33 percent on the backdrop.
            RemoteImage(
                Modifier
                    .size(size.dp)
                    .clip(if (highlighted) CircleShape else RoundedCornerShape(25)),
                url,
                false
            )
            TopOrderBadge(lightColor, darkColor, recapTopOrder)
        }
        Spacer(modifier = Modifier.height(8.dp))
        AutoSizeText(text = title, modifier = Modifier.padding(horizontal = 16.dp), color = color, maxSize = 16.dp)
        Spacer(modifier = Modifier.height(8.dp))
        // A null playCount falls through to the run branch. There a 14 dp spacer, the same height
        // as the play icon, takes the row's place so the tile still reserves room below the name.
        playCount?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.play_icon), null, modifier = Modifier.size(14.dp), tint = color
                )
                Text(
                    text = stringResource(R.string.recap_weekly_played_count, it),
                    style = ColorTokens.baseText.copy(
                        color = color,
                        fontSize = dpToSp(12.dp),
                        textAlign = TextAlign.Center,
                        lineHeight = dpToSp(21.dp)
                    ),
                )
            }
        } ?: run {
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}
