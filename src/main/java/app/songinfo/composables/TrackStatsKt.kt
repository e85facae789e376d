/*
 * Shows the popularity score and the track length side by side, as two headers in a padded,
 * full-width row.
 */
package app.songinfo.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.showHeader
import com.ixlador.app.R

@Composable
fun trackStats(popularity: Float, trackLength: String) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Float is printed with toString, so 7.3f shows as 7.3 and 7f as 7.0.
        showHeader(
            popularity.toString(),
            stringResource(R.string.info_popularity_title)
        )
        showHeader(
            trackLength,
            stringResource(R.string.info_track_length_title)
        )
    }
}
