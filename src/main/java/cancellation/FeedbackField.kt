/*
 * Keeps no state of its own: the caller holds the text and receives each edit through
 * onTextChange, so the field shows only what the caller passes back.
 */
package cancellation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R

/** The comment section under a subject picker: its title and a free-text field with a hint. */
@Composable
fun FeedbackField(text: String, onTextChange: (String) -> Unit) {
    // The 32 dp side padding covers both the title and the field, so the two stay aligned.
    Column(modifier = Modifier.padding(horizontal = 32.dp)) {
        // The size goes through dpToSp, so 14 dp of text stays the same at any system font scale.
        Text(
            modifier = Modifier.padding(vertical = 24.dp),
            text = stringResource(R.string.feedback_comment_section_title),
            style = AppTypography.base.copy(color = ColorTokens.sectionTitle, fontSize = dpToSp(14)),
        )
        // Fills the width and starts at least 120 dp tall, with no upper bound. The accent colour
        // marks the focused border and the cursor, and the hint keeps textSecondary in both
        // states.
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
            textStyle = AppTypography.base.copy(color = ColorTokens.textPrimary, fontSize = dpToSp(16)),
            placeholder = { Text(stringResource(R.string.feedback_comment_section_hint)) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ColorTokens.accent,
                unfocusedBorderColor = ColorTokens.divider,
                cursorColor = ColorTokens.accent,
                unfocusedPlaceholderColor = ColorTokens.textSecondary,
                focusedPlaceholderColor = ColorTokens.textSecondary
            )
        )
    }
}
