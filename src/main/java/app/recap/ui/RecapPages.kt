/*
 * Draws the recap's receipt, overall, invite pages and its help dialog. The receipt and overall
 * pages sit inside the private RecapPage frame (title, subtitle, content, bottom logo), while the
 * invite page lays out its own box. Each page maps RecapPeriod to a string with an exhaustive
 * when, so a new period must be added to every such when. formatLength turns millisecond lengths
 * into clock text for the receipt. SummaryList draws the overall card's named lists, with bullet
 * icons taken in turn from bullets. Every text style is a copy of BaseTextStyle with a colour
 * changed.
 */
package app.recap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.recap.RecapPeriod
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.top.data.Genre
import util.toDisplayName

/** The receipt page: the period's top songs listed with their lengths, as on a till receipt. */
@Composable
fun RecapReceipt(modifier: Modifier, recapPeriod: RecapPeriod, userName: String, songs: List<Track>) {
    // The subtitle slot gets the period's name (weekly, monthly or yearly), not a fixed subtitle.
    RecapPage(modifier, R.string.recap_my_receipt_title, periodLabel(recapPeriod)) {
        // The modifier order matters. The 24 dp outer padding comes before paint, so the paper is
        // stretched within those margins. The 16 dp inner padding comes after, so the text stays
        // inside the paper's edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .paint(painterResource(R.drawable.paper_image), contentScale = ContentScale.FillBounds)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Receipt text is black because it sits on the paper image rather than the dark page.
            Text(userName, style = receiptText.copy(fontWeight = FontWeight.Bold))
            Text(stringResource(R.string.recap_my_receipt_subtitle), style = receiptText, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(12.dp))
            // Ranks come from list position (index + 1), so the caller's order is the ranking;
            // nothing is sorted here. Each row has a 28 dp rank column, a name that takes the
            // remaining width and is cut to one line, and the length at the end.
            songs.forEachIndexed { index, song ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text("${index + 1}", modifier = Modifier.width(28.dp), style = receiptText)
                    Text(
                        song.name,
                        modifier = Modifier.weight(1f),
                        style = receiptText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(formatLength(song.durationInMillis), style = receiptText)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The total is the sum of every song's length, aligned right. For example, 200000 ms +
            // 185000 ms = 385000 ms, shown as "6:25". An empty list shows "0:00".
            Text(formatLength(songs.sumOf { it.durationInMillis }), modifier = Modifier.align(Alignment.End), style = receiptText.copy(fontWeight = FontWeight.Bold))
            Spacer(modifier = Modifier.height(12.dp))
            // The barcode is stretched with FillBounds to the full width at 48 dp high.
            Image(
                painter = painterResource(R.drawable.barcode),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/** The overall page: the top five songs and artists and the top genre on one card. */
@Composable
fun RecapSummary(
    modifier: Modifier,
    userName: String,
    songs: List<Track>,
    artists: List<Artist>,
    genres: List<Genre>,
    recapPeriod: RecapPeriod
) {
    val cardTitle = when (recapPeriod) {
        RecapPeriod.WEEKLY -> R.string.recap_overall_weekly_card_title
        RecapPeriod.MONTHLY -> R.string.recap_overall_monthly_card_title
        RecapPeriod.YEARLY -> R.string.recap_overall_yearly_card_title
    }
    RecapPage(modifier, R.string.recap_overall_title, R.string.recap_overall_subtitle) {
        // The background is applied before the padding, so the translucent rounded card includes
        // the 16 dp inset.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.overall_image), null, modifier = Modifier.size(48.dp))
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(stringResource(cardTitle), style = summaryText.copy(fontWeight = FontWeight.Bold))
                    Text(userName, style = summaryText)
                }
            }
            // Every name in the lists passed in is shown; only the genre list is cut here, to its
            // first entry. toDisplayName formats that genre's name.
            SummaryList(R.string.recap_overall_card_songs_title, songs.map { it.name })
            SummaryList(R.string.recap_overall_card_artists_title, artists.map { it.name })
            SummaryList(R.string.recap_overall_card_genre_title, genres.take(1).map { it.name.toDisplayName() })
        }
    }
}

/** The last page of a first recap: ask the user to invite a friend. */
@Composable
fun RecapOutro(modifier: Modifier, recapPeriod: RecapPeriod, onInvite: () -> Unit) {
    // Only the title changes with the period; the image below is the same weekly_invite_image for
    // every period.
    val title = when (recapPeriod) {
        RecapPeriod.WEEKLY -> R.string.recap_weekly_invite_title
        RecapPeriod.MONTHLY -> R.string.recap_monthly_invite_title
        RecapPeriod.YEARLY -> R.string.recap_yearly_invite_title
    }
    Box(modifier = modifier) {
        // The 48 dp bottom padding lifts the centred column slightly above the box's middle.
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 48.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.weekly_invite_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Text(
                stringResource(title),
                modifier = Modifier.padding(24.dp),
                style = BaseTextStyle.copy(
                    color = Color.Black,
                    fontSize = dpToSp(28f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            )
            // The button's label comes from RecapButtons.inviteButtonContent; this page supplies
            // only the shape, the black container and the click.
            Button(
                onClick = onInvite,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                content = RecapButtons.inviteButtonContent
            )
        }
    }
}

/** The help dialog behind the paywall: restore an earlier purchase, or close. */
@Composable
fun RecapDialog(onDismiss: () -> Unit, onRestore: () -> Unit) {
    // A tap outside and the cancel button both call onDismiss. Restore calls only onRestore, so
    // the caller decides whether to stop composing the dialog, which is what hides it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.help)) },
        confirmButton = { TextButton(onClick = onRestore) { Text(stringResource(R.string.restore_purchases)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

/**
 * receiptText is black for the paper; summaryText is textPrimary for the dark translucent card.
 */
private val receiptText = BaseTextStyle.copy(color = Color.Black)
private val summaryText = BaseTextStyle.copy(color = ColorTokens.textPrimary)
/**
 * SummaryList cycles through these five icons, so a sixth name reuses the first.
 */
private val bullets = listOf(
    R.drawable.recap_overall_black_icon,
    R.drawable.recap_overall_blue_icon,
    R.drawable.recap_overall_orange_icon,
    R.drawable.recap_overall_pink_icon,
    R.drawable.recap_overall_yellow_icon
)

/**
 * Supplies the receipt page's subtitle.
 */
private fun periodLabel(recapPeriod: RecapPeriod) = when (recapPeriod) {
    RecapPeriod.WEEKLY -> R.string.weekly
    RecapPeriod.MONTHLY -> R.string.monthly
    RecapPeriod.YEARLY -> R.string.yearly
}

/** m:ss, or h:mm:ss from an hour up. */
internal fun formatLength(millis: Int): String {
    // Integer division drops the milliseconds: 59999 ms becomes 59 s, shown as "0:59".
    val seconds = millis / 1000
    val hours = seconds / 3600
    // For example, 3725000 ms is 3725 s, which gives hours 1, minutes 3725 / 60 % 60 = 2 and
    // seconds 5, so "1:02:05". Below an hour the minutes are not wrapped: 3599000 ms gives
    // "59:59".
    return if (hours > 0) "%d:%02d:%02d".format(hours, seconds / 60 % 60, seconds % 60)
    else "%d:%02d".format(seconds / 60, seconds % 60)
}

/** A recap page's frame: title and subtitle on top, the content, and the logo at the bottom. */
@Composable
private fun RecapPage(modifier: Modifier, title: Int, subtitle: Int, content: @Composable () -> Unit) {
    Box(modifier = modifier) {
        // The 100 dp bottom padding keeps the content clear of the logo, which is aligned to the
        // Box's bottom.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 64.dp, bottom = 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                stringResource(title),
                style = BaseTextStyle.copy(
                    color = ColorTokens.textPrimary,
                    fontSize = dpToSp(32f),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(38f)
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                stringResource(subtitle),
                style = BaseTextStyle.copy(color = ColorTokens.textPrimary, fontSize = dpToSp(18f))
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The page body starts after the title, the subtitle and a 24 dp gap.
            content()
        }
        // The logo is declared after the column in the same Box, so it is drawn over it. It has a
        // fixed 18 dp height, FillHeight sets its width from the image's proportions, and it is
        // tinted logoTint.
        Image(
            painter = painterResource(R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier.padding(38.dp).height(18.dp).align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ColorTokens.logoTint)
        )
    }
}

/**
 * Each list starts with a 16 dp gap and a bold title. The title is still shown when names is
 * empty, as with an empty genre list. Rows take bullet index % 5.
 */
@Composable
private fun SummaryList(title: Int, names: List<String>) {
    Spacer(modifier = Modifier.height(16.dp))
    Text(stringResource(title), style = summaryText.copy(fontWeight = FontWeight.Bold))
    names.forEachIndexed { index, name ->
        Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(bullets[index % bullets.size]), null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Text(name, style = summaryText, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
