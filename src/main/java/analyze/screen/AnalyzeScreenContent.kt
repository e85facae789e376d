/*
 * Lays out the analyze screen as one centered column: title, subtitle, an artist collage, the
 * intro progress bar and an info line, separated by fixed spacers. Both state objects are owned by
 * the caller; this composable only reads them, so artist images and progress are updated
 * elsewhere, such as by the intro animation driving the same Animatable.
 */
package analyze.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as PrimaryTextColor
import app.theme.ColorTokens.textSecondary as SecondaryTextColor
import app.util.dpToSp
import com.ixlador.app.R

/**
 * introProgress is read only inside the progress lambda, so each animation frame redraws the bar
 * without recomposing this column.
 */
@Composable
fun AnalyzeScreenContent(
    innerPadding: PaddingValues,
    artistImages: State<List<String?>>,
    introProgress: Animatable<Float, AnimationVector1D>,
) {
    // Padding comes before fillMaxSize, so the column fills only the space left inside
    // innerPadding.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.analyze_title),
            style = BaseTextStyle.copy(
                color = PrimaryTextColor,
                fontSize = dpToSp(36.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.analyze_subtitle),
            modifier = Modifier.padding(horizontal = 46.dp),
            style = BaseTextStyle.copy(
                color = SecondaryTextColor,
                fontSize = dpToSp(18.dp),
                textAlign = TextAlign.Center
            )
        )

        Spacer(modifier = Modifier.height(32.dp))

        // weight(1f) gives the collage all height left after the fixed spacers and texts, so on a
        // short screen it shrinks first instead of pushing the info text off. Reading
        // artistImages.value here subscribes this composable, so each new list recomposes the
        // column.
        ArtistCollage(
            modifier = Modifier.fillMaxWidth().weight(1f),
            artistImages = artistImages.value
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Shows the progress of the intro animation
        LinearProgressIndicator(
            progress = { introProgress.value },
            modifier = Modifier
                .padding(horizontal = 46.dp)
                .fillMaxWidth()
                .height(4.dp),
            color = Color(0xFF3C00E4),
            trackColor = Color(0x5C787880)
        )

        // The spacers are fixed heights; only the collage above flexes with screen size.
        Spacer(modifier = Modifier.height(64.dp))

        Text(
            text = stringResource(R.string.analyze_info),
            style = BaseTextStyle.copy(
                color = SecondaryTextColor,
                fontSize = dpToSp(18.dp),
                textAlign = TextAlign.Center
            )
        )
        // The bottom spacer matches the 24 dp top spacer, so the column's content has equal
        // margins at both ends.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
