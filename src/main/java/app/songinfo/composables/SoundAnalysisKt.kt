/*
 * Lays out five labelled sound values in a padded column of three rows spaced 12 dp apart.
 * showHeader draws each cell from a value string and a localized title. Only two values are
 * converted to text here: tempo with toString, and loudness with " dB" added. Key, mode and time
 * signature are shown as given.
 */
package app.songinfo.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.showHeader
import com.ixlador.app.R

/** The track's sound analysis as tiles, two to a row: key and BPM, loudness and mode, time signature. */
@Composable
fun soundAnalysis(key: String, tempo: Int, loudness: Float, mode: String, timeSignature: String) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            showHeader(key, stringResource(R.string.info_key_title))
            showHeader(tempo.toString(), stringResource(R.string.info_bpm_title))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Float.toString does no rounding, so -5.3f shows as "-5.3 dB" and -5.125f as "-5.125
            // dB".
            showHeader("$loudness dB", stringResource(R.string.info_overall_loudness_title))
            showHeader(mode, stringResource(R.string.info_mode_title))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The last row holds a single tile.
            showHeader(timeSignature, stringResource(R.string.info_time_signature_title))
        }
    }
}
