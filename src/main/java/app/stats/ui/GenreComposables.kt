/*
 * Draws a genre card with a title, an optional sentence naming the first two genres, and one
 * progress bar per genre. Genres computes the largest count once and passes each count divided by
 * it to GenreBar, so the top genre fills its whole bar. The map's iteration order decides both
 * which two genres the sentence names and the order of the bars.
 */
package app.stats.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.util.dpToSp
import java.util.Locale
import app.theme.ColorTokens

/**
 * Draws a title above a rounded 8dp bar. percentage is used directly as the fill fraction, so 1f
 * fills the track and 0.5f fills half.
 */
@Composable
fun GenreBar(title: String, percentage: Float) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            style = ColorTokens.textStyle.copy(
                color = ColorTokens.genreTitle,
                fontSize = 16.dp.dpToSp()
            )
        )
        LinearProgressIndicator(
            progress = { percentage },
            modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth().height(8.dp),
            color = ColorTokens.genreProgress,
            trackColor = ColorTokens.genreProgressTrack,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
fun Genres(genres: Map<String, Int>) {
    // Bars are scaled relative to the largest count, never dividing by less than 1.
    val max = maxOf(genres.values.maxOrNull() ?: 1, 1)
    // The first padding acts as an outer margin around the card background. The second padding
    // insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(
                color = ColorTokens.cardBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.genres),
            style = ColorTokens.textStyle.copy(
                color = ColorTokens.sectionTitle,
                fontSize = 24.dp.dpToSp(),
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.dp.dpToSp()
            )
        )
        // The sentence needs two genre names, so it is skipped when there are zero or one genres.
        // The names are the first two keys in iteration order, lowercased with Locale.ROOT so the
        // result does not depend on the device locale.
        if (genres.size > 1) {
            Text(
                text = stringResource(
                    R.string.genres_description_text,
                    genres.keys.elementAt(0).lowercase(Locale.ROOT),
                    genres.keys.elementAt(1).lowercase(Locale.ROOT)
                ),
                style = ColorTokens.textStyle.copy(
                    color = ColorTokens.sectionDescription,
                    fontSize = 16.dp.dpToSp(),
                    lineHeight = 21.dp.dpToSp()
                )
            )
        }
        // This spacer sits between two 12dp arrangement gaps, so the space before the first bar is
        // 12 + 6 + 12 = 30dp.
        Spacer(modifier = Modifier.height(6.dp))
        for ((genre, count) in genres) {
            GenreBar(genre, count.toFloat() / max)
        }
    }
}
