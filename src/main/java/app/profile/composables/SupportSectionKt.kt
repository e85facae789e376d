/*
 * Renders the profile screen's support list. It has five icon rows: feedback, privacy policy,
 * terms of use, rating the app and managing a subscription. Each row is separated from the next by
 * a 1 dp divider, inset 16 dp on both sides. The section holds no state, and every row forwards
 * its tap to the matching callback from the caller, so the caller decides what each action does.
 */
package app.profile.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import com.ixlador.app.R

@Composable
fun SupportSection(
    onSendFeedback: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onTermsOfUse: () -> Unit,
    onRateApp: () -> Unit,
    onManageSubscription: () -> Unit,
) {
    // The vertical padding adds 8 dp above the first row and below the last row, not between rows.
    Column(
        modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()
    ) {
        IconListItem(
            icon = painterResource(id = R.drawable.feedback_icon),
            title = stringResource(id = R.string.send_feedback),
            onClick = { onSendFeedback() }
        )
        // Dividers sit only between rows, so five items get four dividers and none at the top or
        // bottom edge.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), thickness = 1.dp, color = ColorTokens.Divider)
        IconListItem(
            icon = painterResource(id = R.drawable.privacy_icon),
            title = stringResource(id = R.string.privacy_policy),
            onClick = { onPrivacyPolicy() }
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), thickness = 1.dp, color = ColorTokens.Divider)
        IconListItem(
            icon = painterResource(id = R.drawable.terms_icon),
            title = stringResource(id = R.string.terms_of_use),
            onClick = { onTermsOfUse() }
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), thickness = 1.dp, color = ColorTokens.Divider)
        // Only the rate row passes a subtitle; the other rows leave subtitle at IconListItem's
        // default.
        IconListItem(
            icon = painterResource(id = R.drawable.rate_icon),
            title = stringResource(id = R.string.rate_this_app),
            subtitle = stringResource(id = R.string.rate_this_app_subtext),
            onClick = { onRateApp() }
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(), thickness = 1.dp, color = ColorTokens.Divider)
        IconListItem(
            icon = painterResource(id = R.drawable.subscription_icon),
            title = stringResource(id = R.string.manage_subscription),
            onClick = { onManageSubscription() }
        )
    }
}
