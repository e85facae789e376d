/*
 * Lays out the top-genres recap screen: a heading, a label for the period, then up to three ranked
 * genre tiles arranged as a podium, with a tinted logo pinned to the bottom. The period picks a
 * string resource id that is held in remembered state and re-created only when the period changes.
 * The tiles come from ShowTopItem. The first genre gets a larger 170 dp tile alone in a centered
 * row, while the second and third share a row below it and each appears only when the list is long
 * enough.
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
import app.util.dpToSp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.logoTint as LogoTint
import app.theme.ColorTokens.textPrimary as TextPrimary
import app.theme.ColorTokens.textSecondary as TextSecondary
import com.ixlador.app.R
import com.ixlador.app.pages.top.data.Genre

/**
 * Genres are read by index in rank order. Index 0 is read without a size check, so an empty list
 * throws; lists of one or two items simply leave out the lower tiles.
 */
@Composable
fun RecapTopGenres(modifier: Modifier, genres : List<Genre>, recapPeriod: RecapPeriod) {
    // String resource id of the period label, picked again when the period changes
    val title = remember(recapPeriod) {
        // The when is used as a value, so it must cover every RecapPeriod constant; a new period
        // needs its own branch here before this compiles.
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
    // The Box lets the logo Image overlap the column and align to the bottom center on its own,
    // whatever the column's height.
    Box(modifier = modifier) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 64.dp, bottom = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(id = R.string.recap_top_genres),
                style = BaseTextStyle.copy(
                    color = TextPrimary,
                    fontSize = 32.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 38.dp.dpToSp()
                )
            )
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(id = title.value),
                style = BaseTextStyle.copy(
                    color = TextSecondary,
                    fontSize = 18.dp.dpToSp(),
                    fontStyle = FontStyle.Normal,
                    lineHeight = 21.dp.dpToSp()
                )
            )
            // This gap, together with the 36 dp spacer and ShowTopItem's own 46 dp bottom spacer,
            // sets the vertical rhythm of the podium.
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {

                // The winner sits alone in a centered row, above the pair, so it reads as first
                // place.
                ShowTopItem(
                    title = genres[0].name,
                    tileSize = 170.dp,
                    textColor = Color(0xFF23F2E6),
                    color = Color(0xFF3C00E4),
                    recapTopOrder = RecapTopOrder.FIRST
                )
            }

            Spacer(modifier = Modifier.height(36.dp))

            // SpaceEvenly spreads whichever tiles are present. With only genres[1], that single
            // tile is centered by equal space on both sides.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                if (genres.size > 1) {
                    ShowTopItem(
                        title = genres[1].name,
                        tileSize = 140.dp,
                        textColor = Color(0xFF23F2E6),
                        color = Color(0xFF0075FE),
                        recapTopOrder = RecapTopOrder.SECOND
                    )

                }

                // This is checked apart from the size > 1 test, but a size above 2 implies that
                // both lower tiles show.
                if (genres.size > 2) {
                    ShowTopItem(
                        title =genres[2].name,
                        tileSize = 140.dp,
                        textColor = Color(0xFF3C00E4),
                        color = Color(0xFF8CC1FF),
                        recapTopOrder = RecapTopOrder.THIRD
                    )

                }
            }
        }
        // The logo is declared after the column, so it draws on top of it. A null
        // contentDescription marks it as decorative, and FillHeight scales it to the 18 dp height
        // while keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(38.dp)
                .height(18.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(LogoTint)
        )
    }
}
