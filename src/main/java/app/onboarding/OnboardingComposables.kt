/*
 * Holds reusable composable content for the onboarding buttons: a 12 dp close icon, a semibold
 * help label in the button text colour, and a forward arrow. Companion values are created once, so
 * every use shares the same lambda instances.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.theme.BaseTextStyle
import app.theme.ColorTokens.buttonTextColor as HelpTextColor
import app.util.dpToSp

class OnboardingComposables {

    companion object {
        /**
         * A single shared instance; the class has no members outside the companion.
         */
        val instance = OnboardingComposables()
        val closeIconLambda = @Composable {
            Icon(
                painter = painterResource(id = R.drawable.close_icon),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }

        /**
         * The RowScope receiver lets this fill a slot that expects row content; its font size
         * comes from dpToSp(14).
         */
        val helpButtonLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.help),
                style = BaseTextStyle.copy(
                    color = HelpTextColor,
                    fontSize = dpToSp(14),
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }

        /** The arrow on the onboarding's next button. */
        val nextButtonContent = @Composable {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
        }
    }
}
