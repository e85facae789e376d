/*
 * Draws the body of the recap paywall dialog. A white rounded card holds an image, a title, a line
 * built from the used free recap count, a price pair and an upgrade button, and a separate row
 * below it holds the close and share controls. The card and the row are emitted as two siblings
 * with no container of their own. No state is kept, and each callback is called straight from its
 * button.
 */
package app.recap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.buttonBackground as ButtonColor
import app.theme.ColorTokens.backgroundColor as ControlBackground
import app.theme.ColorTokens.accent as PrimaryAccent
import app.util.dpToSp
import com.ixlador.app.R

// Card content and the close/secondary action row are stacked by the dialog wrapper's Column.
@Composable
fun RecapPaywallDialogContent(
    usedFreeRecaps: Int,
    onUpgrade: () -> Unit,
    priceLabel: String,
    priceSubLabel: String,
    onClose: () -> Unit,
    onShare: () -> Unit
) {
    // The background is drawn with the rounded shape first, then clip applies the same 18dp
    // corners to the children, so the full-width image at the top is cut to the card's rounded
    // corners instead of overhanging them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(18.dp))
            .clip(RoundedCornerShape(18.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.recap_paywall_dialog_image), contentDescription = null,
            contentScale = ContentScale.FillWidth)
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.recap_paywall_popup_title),
            style = BaseTextStyle.copy(
                color = Color(0xFF222222),
                fontSize = dpToSp(24f), fontWeight = FontWeight.Bold, lineHeight = dpToSp(28f)))
        Spacer(modifier = Modifier.height(6.dp))
        // The subtitle resource is a format string and usedFreeRecaps is its format argument, so
        // the count appears in the card's largest, accent-coloured text.
        Text(
            text = stringResource(id = R.string.recap_paywall_popup_subtitle, usedFreeRecaps),
            style = BaseTextStyle.copy(
                color = PrimaryAccent,
                fontSize = dpToSp(40f), fontWeight = FontWeight.ExtraBold, lineHeight = dpToSp(58f)))
        Spacer(modifier = Modifier.height(12.dp))
        // The two price texts are centred as a pair, 16dp apart, and vertically centred against
        // each other because their font sizes differ, 17 against 12.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = priceLabel,
                style = BaseTextStyle.copy(
                    color = PrimaryAccent,
                    fontSize = dpToSp(17f), fontWeight = FontWeight.Bold, lineHeight = dpToSp(22f)))
            Spacer(modifier = Modifier.width(16.dp))
            // priceSubLabel is struck through and set smaller and darker than priceLabel; both
            // strings are shown exactly as passed in.
            Text(
                text = priceSubLabel,
                style = BaseTextStyle.copy(
                    color = Color(0xFF343434),
                    fontSize = dpToSp(12f), textDecoration = TextDecoration.LineThrough, lineHeight = dpToSp(14f)))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Padding comes before fillMaxWidth, so the button takes the card width minus 24dp on each
        // side: on a 300dp card it is 252dp wide and 48dp tall.
        Button(
            onClick = onUpgrade,
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ButtonColor)
        ) {
            Text(text = stringResource(id = R.string.recap_paywall_popup_button_text))
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
    // This Row sits outside the white card, so the close and share controls are drawn below the
    // card rather than on it, each with a 40%-alpha ControlBackground fill and white content.
    Row(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        IconButton(
            onClick = onClose,
            modifier = Modifier.size(32.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = ControlBackground.copy(alpha = 0.4f),
                contentColor = Color.White
            )
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // The weighted spacer takes all leftover width, pushing the close button to the left edge
        // and the share button to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        TextButton(
            onClick = onShare,
            modifier = Modifier.height(32.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = ControlBackground.copy(alpha = 0.4f),
                contentColor = Color.White
            )
        ) {
            Text(text = stringResource(id = R.string.recap_paywall_share_cta))
        }
    }
}
