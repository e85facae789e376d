/*
 * Builds a recap "lineup" screen: a title, a label for the recap period, and a tinted panel that
 * stacks artist, song and album sections, with an image pinned to the bottom. RecapMyLineup passes
 * each list through takeFirst(10) and hands the result to its section. Each section shows its
 * first item large beside a pill label and joins the remaining names with " + " on a line below.
 * The sections are ColumnScope extensions so they can call weight inside the panel Column. Every
 * section reads element 0 and subList(1, size), so any list reaching a section must be non-empty.
 */
package app.recap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.recap.RecapPeriod
import app.ui.compose.takeFirst
import app.theme.BaseTextStyle
import app.theme.ColorTokens.backgroundColor as LabelBackgroundColor
import app.theme.ColorTokens.accent as TitleAccentColor
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track

/**
 * The caller's modifier goes only on the outer Box; every child starts from a fresh Modifier, so
 * callers size and place the whole screen but cannot style its parts.
 */
@Composable
fun RecapMyLineup(
    modifier: Modifier,
    artists: List<Artist>,
    songs: List<Track>,
    albums: List<SimplifiedAlbum>,
    recapPeriod: RecapPeriod
) {
    // Keyed on recapPeriod, so the title follows a change of period.
    val periodTitle by remember(recapPeriod) {
        // Holds a string resource id, not text; stringResource on the second Text resolves it
        // during composition. The when has no else branch, so it compiles only while these three
        // branches cover every RecapPeriod value.
        mutableStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> R.string.this_week
                RecapPeriod.MONTHLY -> R.string.this_month
                RecapPeriod.YEARLY -> R.string.this_year
            }
        )
    }

    // Layers the content Column and the image; the image is aligned BottomCenter within the Box,
    // on top of whatever the Column draws there.
    Box(
        modifier = modifier
    ) {
        // The 100dp bottom padding is larger than the image's 38dp padding plus 18dp height
        // (56dp), so the image lands in this padded strip and not over the panel.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 64.dp, bottom = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.recap_my_lineup_title),
                style = BaseTextStyle.copy(
                    color = TitleAccentColor,
                    fontSize = dpToSp(32.dp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(38.dp)
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = periodTitle),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(18.dp),
                    fontStyle = FontStyle.Normal,
                    lineHeight = dpToSp(21.dp)
                )
            )
            Spacer(modifier = Modifier.height(36.dp))
            // Modifier order matters here: the first padding makes a 16dp margin outside the
            // rounded fill, and the padding after background insets the sections inside it.
            // RoundedCornerShape(25) takes a percent, so each corner radius is 25% of the panel's
            // shorter side.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(Color(0x85CD40FF), RoundedCornerShape(25))
                    .padding(vertical = 16.dp)
            ) {
                // Sections render as artists, songs, then albums. Each receives whatever
                // takeFirst(10) returns, and each reads element 0, so an empty result makes it
                // throw.
                TopArtistsSection(
                    artists.takeFirst(10)
                )
                TopSongsSection(
                    songs.takeFirst(10)
                )
                TopAlbumsSection(
                    albums.takeFirst(10)
                )
            }
        }
        Image(
            painter = painterResource(id = R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(38.dp)
                .height(18.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(Color.Black)
        )
    }
}

/**
 * Album names are nullable and fall back to "", both in the headline and in the joined line. For
 * names B, null, C the second line reads "B +  + C", and a null first name leaves the headline
 * blank.
 */
@Composable
fun ColumnScope.TopAlbumsSection(albums: List<SimplifiedAlbum>) {
    // Requires a non-empty list: subList(1, 0) and albums[0] both throw when albums is empty. With
    // one album, others is "". For names A, B, C it is "B + C". Keyed on albums, it follows a new
    // list.
    val others by remember(albums) {
        mutableStateOf(
            albums.subList(1, albums.size).joinToString(" + ") {
                it.name ?: ""
            }
        )
    }
    // weight(1f) on each of the three sections asks the panel Column for equal shares of the
    // height it has left after unweighted children.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1f)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    )
    {
        // The headline takes weight(1f), so the pill label keeps its natural width and the
        // headline is cut to one line with an ellipsis when the two don't fit.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = albums[0].name ?: "",
                modifier = Modifier.weight(1f),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(24.dp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(30.dp)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = stringResource(id = R.string.recap_my_lineup_top_albums),
                modifier = Modifier
                    .background(LabelBackgroundColor, CircleShape)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(10.dp),
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = dpToSp(18.dp)
                )
            )
        }
        // No maxLines is set, so this line wraps; the ellipsis only shows when the available
        // height cuts the text off.
        Text(
            text = others,
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(14.dp),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(19.dp)
            ),
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Artist names are non-null, so no fallback is needed. As with albums, an empty list throws, and a
 * one-artist list gives an empty joined line. For [X, Y, Z] the headline is X and the line below
 * is "Y + Z".
 */
@Composable
fun ColumnScope.TopArtistsSection(artists: List<Artist>) {
    // Keyed on the list, so the joined text is rebuilt only when a different list arrives.
    val others by remember(artists) {
        mutableStateOf(
            artists.subList(1, artists.size).joinToString(" + ") {
                it.name
            }
        )
    }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1f)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = artists[0].name,
                modifier = Modifier.weight(1f),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(24.dp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(30.dp)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = stringResource(id = R.string.recap_my_lineup_top_artists),
                modifier = Modifier
                    .background(LabelBackgroundColor, CircleShape)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(10.dp),
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = dpToSp(18.dp)
                )
            )
        }
        Text(
            text = others,
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(14.dp),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(19.dp)
            ),
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Same data flow and empty-list rule as the other two sections, but the row is mirrored: the pill
 * label comes first and the song name follows.
 */
@Composable
fun ColumnScope.TopSongsSection(songs: List<Track>) {
    val others by remember(songs) {
        mutableStateOf(
            songs.subList(1, songs.size).joinToString(" + ") {
                it.name
            }
        )
    }
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(1f)
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    )
    {
        // The label keeps its natural width on the left. The name's weight(1f) gives it the rest
        // of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.recap_my_lineup_top_songs),
                modifier = Modifier
                    .background(LabelBackgroundColor, CircleShape)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(10.dp),
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = dpToSp(18.dp)
                )
            )
            // TextAlign.End right-aligns the headline within that remaining width. A long name
            // still stops at one line with an ellipsis.
            Text(
                text = songs[0].name,
                modifier = Modifier.weight(1f),
                style = BaseTextStyle.copy(
                    color = Color.White,
                    fontSize = dpToSp(24.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    lineHeight = dpToSp(30.dp)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Joined names of songs after the first, e.g. "B + C" for songs A, B, C. The text wraps
        // freely because no maxLines is set.
        Text(
            text = others,
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(14.dp),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(19.dp)
            ),
            overflow = TextOverflow.Ellipsis
        )
    }
}
