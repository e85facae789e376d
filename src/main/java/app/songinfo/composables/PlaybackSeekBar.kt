/*
 * Draws a playback row with a seek slider over a fixed 0 to 30000 range and, beside it, a 56dp
 * round control. Under the slider sit a mm:ss elapsed label and a fixed "00:30" end label. The
 * caller owns the position: each drag value goes out through onSliderPositionChange, and on
 * release onSliderPositionChangeFinished receives the isPlaying value captured at the last
 * recomposition.
 */
package app.songinfo.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util.dpToSp
import app.theme.AppTypography
import app.theme.ColorTokens
import kotlin.math.ceil

/**
 * The elapsed label treats progress as milliseconds: minutes are truncated and seconds are rounded
 * up. For example, 12400 gives 12400/1000/60 = 0.2 minutes, shown as 00, and ceil(12.4) = 13
 * seconds, so the label reads "00:13". The range end of 30000 reads "00:30".
 */
@Composable
fun PlaybackSeekBar(
    isPlaying: Boolean,
    progress: Float,
    isBuffering: Boolean,
    onSliderPositionChange: (Float) -> Unit,
    onSliderPositionChangeFinished: (Boolean) -> Unit,
    onPlayPauseClick: () -> Unit,
) {
    // The row keeps 8dp between the slider column and the control, inside 16dp of padding on every
    // side.
    Row(
        modifier =
            Modifier
                .padding(16.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the column all the width left after the 56dp control and the spacing.
        // Bottom alignment lines the time labels up with the lower edge of the control.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .align(Alignment.Bottom),
        ) {
            // The slider only reports values and draws progress; it keeps no position of its own.
            // If the caller does not feed the new value back through progress, the thumb snaps
            // back.
            Slider(
                modifier =
                    Modifier
                        .padding(horizontal = 8.dp)
                        .height(30.dp),
                value = progress,
                onValueChange = { onSliderPositionChange(it) },
                valueRange = 0f..30000f,
                onValueChangeFinished = {
                    onSliderPositionChangeFinished(isPlaying)
                },
                colors =
                    SliderDefaults.colors(
                        thumbColor = Color.White,
                        activeTrackColor = Color.White,
                        inactiveTrackColor = ColorTokens.inactiveTrack,
                    ),
            )
            // Slider time progress indicator
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
            ) {
                // Current progress
                Text(
                    text =
                        String.format(
                            "%02d:%02d",
                            (progress / 1000 / 60).toInt(),
                            (ceil(progress / 1000) % 60).toInt(),
                        ),
                    modifier = Modifier.align(Alignment.CenterStart),
                    style =
                        AppTypography.body.copy(
                            color = ColorTokens.timeLabel,
                            fontSize = 12.dp.dpToSp(),
                        ),
                )
                // Track length/duration
                Text(
                    text = "00:30",
                    modifier = Modifier.align(Alignment.CenterEnd),
                    style =
                        AppTypography.body.copy(
                            color = ColorTokens.timeLabel,
                            fontSize = 12.dp.dpToSp(),
                        ),
                )
            }
        }
        // While buffering, the button is swapped out rather than disabled, so no play or pause
        // click can reach onPlayPauseClick.
        if (isBuffering) {
            Box(
                modifier =
                    Modifier
                        .size(56.dp)
                        .background(ColorTokens.buttonBackground, CircleShape),
            ) {
                // The 28dp spinner is centered in the same 56dp circle the button uses, so the
                // layout does not shift when the state toggles.
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .size(28.dp)
                            .align(Alignment.Center),
                    color = Color.Black,
                )
            }
        } else {
            IconButton(
                onClick = onPlayPauseClick,
                modifier = Modifier.size(56.dp),
                colors = IconButtonDefaults.iconButtonColors(containerColor = ColorTokens.buttonBackground),
            ) {
                // PlayPauseIconLambda returns a composable lambda, which is invoked at once to
                // draw the icon for the current isPlaying value.
                PlayPauseIconLambda(isPlaying)()
            }
        }
    }
}
