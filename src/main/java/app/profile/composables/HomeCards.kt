/*
 * Provides a large card with artwork, and a titled row of tracks built from it that scrolls
 * sideways. TracksSection resolves its title from a string resource. For each SimplifiedTrack it
 * makes an AlbumCard: the track name is the title, the first artist's name is the subtitle, and
 * the first image of the track's album is the artwork. A tap hands the whole track back through
 * the caller's callback. The selected flag on AlbumCard switches the card between a
 * rounded-square, left-aligned look and a round, centred one. Neither composable keeps state of
 * its own.
 */
package app.profile.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import app.theme.ColorTokens
import dimens.DimenTokens
import app.ui.RemoteImage

/**
 * subtitle defaults to null and selected to false. A caller that passes neither gets a
 * left-aligned card with a rounded-corner image and no second line.
 */
@Composable
fun AlbumCard(
    title: String,
    subtitle: String? = null,
    imageUrl: String,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // selected changes three things together: this alignment, the shape the image is clipped to,
    // and the title's textAlign. The subtitle's style does not take part in this switch.
    Column(
        modifier = Modifier
            .width(158.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (selected) Alignment.CenterHorizontally else Alignment.Start
    ) {

        // clip comes after size, so the 158dp square is cut to a circle when selected and to 8dp
        // rounded corners otherwise.
        RemoteImage(
            Modifier
                .size(158.dp)
                .clip(if (selected) CircleShape else RoundedCornerShape(8.dp)),
            imageUrl,
            false
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = title,
            style = ColorTokens.bodyStyle.copy(
                fontSize = DimenTokens.textSize(18),
                color = ColorTokens.primaryText,
                fontWeight = FontWeight.Bold,
                textAlign = if (selected) TextAlign.Center else TextAlign.Start
            ),
            maxLines = 1, overflow = TextOverflow.Ellipsis
        )

        // A null subtitle leaves out the second line and reserves no space for it. Cards in the
        // same row can therefore differ in height.
        if (subtitle != null) Text(
            text = subtitle,
            style = ColorTokens.bodyStyle.copy(
                fontSize = DimenTokens.textSize(16),
                color = ColorTokens.secondaryText,
                fontWeight = FontWeight.SemiBold
            ),
            maxLines = 1, overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * An empty tracks list still shows the title above an empty row.
 */
@Composable
fun TracksSection(
    titleRes: Int,
    tracks: List<SimplifiedTrack>,
    onClick: (SimplifiedTrack) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(titleRes),
            style = ColorTokens.bodyStyle.copy(
                fontSize = DimenTokens.textSize(24),
                color = ColorTokens.titleText,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // Cards are 12dp apart here, tighter than the 16dp between the title and the row.
        // contentPadding still keeps the first and last cards 16dp from the edges, in line with
        // the title.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // first() expects every track to list at least one artist, and only that artist is
            // shown. album and its images may be null or empty, and then the URL falls back to an
            // empty string. selected stays false, so tracks always show as rounded squares.
            items(tracks) { track ->
                AlbumCard(
                    title = track.name,
                    subtitle = track.artists.first().name,
                    imageUrl = track.album?.images?.firstOrNull()?.url ?: "",
                    onClick = { onClick(track) }
                )
            }
        }
    }
}
