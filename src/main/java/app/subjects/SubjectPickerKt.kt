/*
 * Renders a titled single-choice list of cancellation reasons as radio rows separated by dividers.
 * The picker keeps no selection state: it checks the row equal to selected and reports taps
 * through onSubjectSelected, so the caller must pass the new selection back for the check to move.
 */
package app.subjects

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.dpToSp
import app.theme.ColorTokens
import app.theme.AppTypography

@Composable
fun SubjectPicker(
    title: String,
    subjects: List<CancellationReason>,
    selected: CancellationReason?,
    onSubjectSelected: (CancellationReason) -> Unit,
) {
    Column {
        Text(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
            text = title,
            style = AppTypography.base.copy(color = ColorTokens.sectionTitle, fontSize = dpToSp(14)),
        )
        // A row is checked when it equals selected; a null selected checks none, and equal
        // duplicates are all checked.
        subjects.forEachIndexed { index, subject ->
            SubjectOption(
                title = stringResource(subject.labelRes),
                selected = selected == subject,
                onClick = { onSubjectSelected(subject) },
            )
            // Dividers go only between rows: three reasons give two dividers, and an empty list
            // shows just the title.
            if (index < subjects.size - 1) {
                HorizontalDivider(
                    modifier =
                        Modifier
                            .padding(start = 48.dp, end = 36.dp)
                            .fillMaxWidth(),
                    thickness = 1.dp,
                    color = ColorTokens.divider,
                )
            }
        }
    }
}

@Composable
fun SubjectOption(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded edges are also part of the touch area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(start = 52.dp, end = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the label take the leftover width, pushing the radio button to the row's
        // end.
        Text(
            modifier = Modifier.padding(vertical = 16.dp).weight(1f),
            text = title,
            style = AppTypography.base.copy(color = ColorTokens.optionText, fontSize = dpToSp(18)),
        )
        // The radio shares onClick with the row, so tapping either gives the same callback.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors =
                RadioButtonDefaults.colors(
                    selectedColor = Color.White,
                    unselectedColor = Color.White.copy(alpha = 0.3f),
                    disabledSelectedColor = Color.Gray,
                    disabledUnselectedColor = Color.Gray,
                ),
        )
    }
}
