/*
 * Turns the recent-plays list into a headed column of ItemCard rows, each labelled with how long
 * ago it was played. For each item it pulls the track name, the first artist and the first album
 * image, then parses the playedAt timestamp and reduces the elapsed time to a single unit. Taps
 * are routed through MultiActionLambda together with the item.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.profile.composables.MultiActionLambda
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as HeadingTextColor
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.RecentlyPlayedItem
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeFormatter

/**
 * Items are shown in list order, and an empty list leaves only the heading.
 */
@Composable
fun RecentlyPlayedList(recentlyPlayedItems: List<RecentlyPlayedItem>, onClick: HomeItemClickHandler) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(R.string.home_recents),
            style = BaseTextStyle.copy(
                color = HeadingTextColor,
                fontSize = dpToSp(24.dp),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(30.dp)
            )
        )

        recentlyPlayedItems.forEach { item ->
            val name = item.track.name
            // first() requires at least one artist; an empty artists list throws
            // NoSuchElementException during composition.
            val artist = item.track.artists.first().name
            // A missing image becomes an empty URL rather than null, because ItemCard takes a
            // non-null String.
            val image = item.track.album.images.firstOrNull()
            val imageUrl = image?.url ?: ""
            val playedAt = item.playedAt
            // playedAt must be ISO-8601 instant text in UTC with a trailing Z; any other form
            // throws DateTimeParseException.
            val instant = Instant.from(DateTimeFormatter.ISO_INSTANT.parse(playedAt))
            // now is read during composition, so the labels only change when this composable
            // recomposes.
            val now = Instant.now()

            val duration = Duration.between(instant, now)
            val days = duration.toDays()
            val hours = duration.toHours()
            val minutes = duration.toMinutes()
            // The largest nonzero unit wins, truncated: 26 hours gives 1d, 90 minutes gives 1h,
            // and 30 seconds gives 0m. A timestamp far enough ahead of now makes the counts
            // negative and falls through to the empty label.
            val diff = when {
                days > 0 -> "${days}d"
                hours > 0 -> "${hours}h"
                minutes >= 0 -> "${minutes}m"
                else -> ""
            }
            // MultiActionLambda is built from 8, the shared handler and this item, and its invoke
            // reference becomes the row's click callback.
            ItemCard(
                title = name,
                subtitle = artist,
                imageUrl = imageUrl,
                durationText = diff,
                onClick = MultiActionLambda(
                    8,
                    onClick,
                    item
                )::invoke
            )
        }
    }
}
