/*
 * Builds the recap's top-artists screen: a title, a subtitle picked from the recap period, a
 * podium of up to three ArtistCard tiles and an app logo pinned to the bottom. The first artist
 * gets a larger card alone on its row, and the second and third share the row below. artists and
 * artistOccurrences are read by position, so the count at index i is shown on the card for the
 * artist at index i.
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
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist

/**
 * Preconditions: artists must hold at least one entry, because first() throws on an empty list.
 * artistOccurrences needs an entry for each card drawn, up to three, because it is indexed
 * directly with no size check. A null entry makes that card show a blank gap instead of a play
 * count.
 */
@Composable
fun TopArtistsSection(
    modifier: Modifier,
    artists: List<Artist>,
    artistOccurrences: List<Int?>,
    recapPeriod: RecapPeriod
) {
    // Kept across recompositions, keyed on recapPeriod so that a change of period changes the
    // subtitle.
    val labelRes = remember(recapPeriod) {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> {
                    R.string.weekly
                }

                RecapPeriod.MONTHLY -> {
                    R.string.monthly
                }

                RecapPeriod.YEARLY -> {
                    R.string.yearly
                }
            }
        )
    }
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 64.dp, bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.recap_top_artists),
                style = ColorTokens.baseText.copy(
                    color = ColorTokens.textColor,
                    fontSize = dpToSp(32.dp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(38.dp)
                ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(labelRes.value),
                style = ColorTokens.baseText.copy(
                    color = ColorTokens.textColor,
                    fontSize = dpToSp(18.dp),
                    fontStyle = FontStyle.Normal,
                    lineHeight = dpToSp(21.dp)
                ),
            )
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // The leading artist's card is 170 dp wide against 140 dp for the next two, and
                // with ArtistCard's extra 16 dp its image area is 186 dp tall. Only the first
                // image of each artist is used, and a missing or empty images list gives an empty
                // url.
                ArtistCard(
                    title = artists.first().name,
                    url = artists.first().images?.firstOrNull()?.url ?: "",
                    size = 170f,
                    recapTopOrder = RecapTopOrder.FIRST,
                    darkColor = Color(0xFF010041),
                    lightColor = Color.White,
                    accentColor = Color(0xFF010041),
                    color = Color.White,
                    highlighted = true,
                    playCount = artistOccurrences[0],
                )
            }
            Spacer(
                modifier = Modifier
                    .height(36.dp)
            )
            // The second and third cards are drawn only when the list is long enough. With two
            // artists, SpaceEvenly leaves equal space on both sides of the single card, and with
            // three the two cards split the width evenly. All three cards pass highlighted = true,
            // so every image on this screen is clipped to a circle.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                if (artists.size > 1)
                    ArtistCard(
                        title = artists[1].name,
                        url = artists[1].images?.firstOrNull()?.url ?: "",
                        size = 140f,
                        recapTopOrder = RecapTopOrder.SECOND,
                        color = Color.White,
                        highlighted = true,
                        playCount = artistOccurrences[1],
                        accentColor = Color(0xFF010041),
                        lightColor = Color.White,
                        darkColor = Color(0xFF010041)
                    )
                if (artists.size > 2)
                    ArtistCard(
                        title = artists[2].name,
                        url = artists[2].images?.firstOrNull()?.url ?: "",
                        size = 140f,
                        recapTopOrder = RecapTopOrder.THIRD,
                        color = Color.White,
                        highlighted = true,
                        playCount = artistOccurrences[2],
                        accentColor = Color(0xFF010041),
                        lightColor = Color.White,
                        darkColor = Color(0xFF010041)
                    )
            }
        }
        // Declared after the Column in the same Box, the logo is laid over the bottom centre
        // instead of placed below the content. The 38 dp padding on every side lifts it off the
        // edge, and FillHeight scales it to the 18 dp height while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(38.dp)
                .height(18.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ColorTokens.logoTint),
        )
    }
}
