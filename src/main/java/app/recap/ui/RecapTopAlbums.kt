/*
 * Shows a period's top three albums as a podium. Below a title and a weekly, monthly or yearly
 * label picked from recapPeriod, the first album gets a larger card in its own row and the second
 * and third get smaller cards beneath it. Each card also receives the albumOccurrences entry at
 * the album's index, and a tinted logo is overlaid at the bottom.
 */
package app.recap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.recap.RecapPeriod
import app.theme.BaseTextStyle
import app.theme.ColorTokens.accent as CardHighlight
import app.theme.ColorTokens.logoTint as LogoTint
import app.theme.ColorTokens.textPrimary as TitleColor
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum

/**
 * albums must hold at least one element, because index 0 is read unconditionally. albumOccurrences
 * must be at least as long as albums, up to three, since indices 1 and 2 are read whenever albums
 * is that long. Albums after the third are not shown.
 */
@Composable
fun RecapTopAlbums(
    modifier: Modifier,
    albums: List<SimplifiedAlbum>,
    albumOccurrences: List<Int?>,
    recapPeriod: RecapPeriod
) {
    // Keyed on recapPeriod, so the label is picked again when the period changes. The when must
    // cover every RecapPeriod to compile.
    val labelRes = remember(recapPeriod) {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY   -> R.string.weekly
                RecapPeriod.MONTHLY  -> R.string.monthly
                RecapPeriod.YEARLY   -> R.string.yearly
            }
        )
    }
    // The Box lets the logo Image be aligned to its bottom centre, drawn over the same area as the
    // Column rather than placed after it.
    Box(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 64.dp, bottom = 48.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(id = R.string.recap_top_albums),
                style = BaseTextStyle.copy(color = TitleColor, fontSize = dpToSp(32f),
                    fontWeight = FontWeight.Bold, lineHeight = dpToSp(38f)))
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = stringResource(id = labelRes.value),
                style = BaseTextStyle.copy(color = TitleColor, fontSize = dpToSp(18f),
                    fontStyle = FontStyle.Italic, lineHeight = dpToSp(21f)))
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // A null album name and an album with no images both become empty strings, and
                // only the first image's url is used. This card is sized 170f, against 140f for
                // the other two.
                ArtistCard(albums[0].name ?: "", albums[0].images.firstOrNull()?.url ?: "", 170f, Color.White, false,
                    Color(0xFF580030), RecapTopOrder.FIRST, Color.White, CardHighlight, albumOccurrences[0])
            }
            Spacer(modifier = Modifier.height(36.dp))
            // SpaceEvenly also centres a lone card: with exactly two albums only the second card
            // is drawn, and it sits in the middle of the row.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                if (albums.size > 1) {
                    ArtistCard(albums[1].name ?: "", albums[1].images.firstOrNull()?.url ?: "", 140f, Color.White, false,
                        Color(0xFF580030), RecapTopOrder.SECOND, Color.White, CardHighlight, albumOccurrences[1])
                }
                if (albums.size > 2) {
                    ArtistCard(albums[2].name ?: "", albums[2].images.firstOrNull()?.url ?: "", 140f, Color.White, false,
                        Color(0xFF580030), RecapTopOrder.THIRD, Color.White, CardHighlight, albumOccurrences[2])
                }
            }
        }
        // ColorFilter.tint recolours the drawable with LogoTint, and the 38dp padding insets it
        // from the Box's bottom edge.
        Image(
            painter = painterResource(id = R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier.padding(38.dp).height(18.dp).align(Alignment.BottomCenter),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(LogoTint)
        )
    }
}
