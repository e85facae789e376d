/*
 * Two buttons with the same look: an 8 dp rounded shape, an accent container colour and the
 * button-text content colour. ShareButton shows only the share icon, while SaveStoryButton takes
 * its whole content from saveButtonContent. Each one passes the click straight to the lambda its
 * caller supplies, so both action types must fit Button's onClick parameter.
 */
package app.share.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pages.lists.saveButtonContent
import app.theme.ColorTokens.buttonText as OnPrimary
import app.theme.ColorTokens.accent as Primary

@Composable
fun ShareButton(modifier: Modifier, onClick: ShareActionLambda) {
    Button(
        onClick = onClick, modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Primary, contentColor = OnPrimary
        )) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The "Share" string is the content description that accessibility services read; no
            // visible label is drawn.
            Icon(Icons.Filled.Share, "Share")
        }
    }
}

/** The save button beside [ShareButton]: the save icon and label in the same colours. */
@Composable
fun SaveStoryButton(modifier: Modifier, onClick: SaveStoryAction) {
    // content is given as a named argument instead of a trailing lambda, so saveButtonContent must
    // fit Button's RowScope composable content parameter.
    Button(
        onClick = onClick, modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Primary, contentColor = OnPrimary
        ),
        content = saveButtonContent
    )
}
