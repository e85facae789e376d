/*
 * Draws a podium-style recap screen of up to three tracks: a title, a label for the period, a
 * large first-place card and a row with the second and third cards. Each card takes its title and
 * first album image from songs and its count from songOccurrences at the same index. A tinted logo
 * image is laid over the bottom of the screen.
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
import app.theme.ColorTokens.logoTint as LogoTintColor
import app.theme.ColorTokens.textPrimary as RecapTextColor
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Track

/**
 * Preconditions: songs must hold at least one track, since index 0 is read without a check.
 * songOccurrences must have an entry at every index that is read: 0 always, 1 when songs has two
 * or more tracks, 2 when it has three or more. Extra tracks past the third are ignored.
 */
@Composable
fun RecapTopTracks(modifier: Modifier, songs: List<Track>, songOccurrences: List<Int?>, recapPeriod: RecapPeriod) {
    // Label resource for the period, chosen again when the period changes
    val periodText = remember(recapPeriod) {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> R.string.weekly
                RecapPeriod.MONTHLY -> R.string.monthly
                RecapPeriod.YEARLY -> R.string.yearly
            }
        )
    }
    // A Box is used so the logo drawn after the column can be aligned on its own, over the same
    // area.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 64.dp, bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.recap_top_tracks),
                style = BaseTextStyle.copy(
                    color = RecapTextColor,
                    fontSize = dpToSp(32f),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(38f)
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Reads the stored resource id, so a new recapPeriod changes this text on the next
            // composition.
            Text(
                text = stringResource(periodText.value),
                style = BaseTextStyle.copy(
                    color = RecapTextColor,
                    fontSize = dpToSp(18f),
                    fontStyle = FontStyle.Normal,
                    lineHeight = dpToSp(21f)
                )
            )

            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // An album with no images gives an empty url rather than null. This card is passed
                // size 170f, while the two lower cards are passed 140f.
                ArtistCard(
                    title = songs[0].name,
                    url = songs[0].album.images.firstOrNull()?.url ?: "",
                    size = 170f,
                    Color.Black,
                    false,
                    Color(0xFF9ECE1B),
                    RecapTopOrder.FIRST,
                    Color(0xFF222222),
                    Color.White,
                    playCount = songOccurrences[0]
                )
            }

            Spacer(modifier = Modifier.height(36.dp))

            // With SpaceEvenly, a single card sits centered. For example, when songs has exactly 2
            // tracks, only the SECOND card is drawn here.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each guard checks only songs.size, so songOccurrences is still indexed directly
                // inside it.
                if (songs.size > 1) {
                    ArtistCard(
                        title = songs[1].name,
                        url = songs[1].album.images.firstOrNull()?.url ?: "",
                        size = 140f,
                        Color.Black,
                        false,
                        Color(0xFF9ECE1B),
                        RecapTopOrder.SECOND,
                        Color(0xFF222222),
                        Color.White,
                        playCount = songOccurrences[1]
                    )
                }
                if (songs.size > 2) {
                    ArtistCard(
                        title = songs[2].name,
                        url = songs[2].album.images.firstOrNull()?.url ?: "",
                        size = 140f,
                        Color.Black,
                        false,
                        Color(0xFF9ECE1B),
                        RecapTopOrder.THIRD,
                        Color(0xFF222222),
                        Color.White,
                        playCount = songOccurrences[2]
                    )
                }
            }
        }
        // The logo is drawn after the column, so it sits on top of it. It is pinned to the bottom
        // center with 38dp padding on every side and a fixed 18dp height. FillHeight scales its
        // width to match.
        Image(
            painter = painterResource(R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier.padding(38.dp).height(18.dp).align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(LogoTintColor)
        )
    }
}
