/*
 * Holds the profile screen's top bar pieces (the title text and the back and search icons) as
 * shared composable lambdas, plus a preview entry point.
 */
package app.profile.composables

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R

object ProfileScreenLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.profile_title),
            style = BaseTextStyle.copy(fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it;
     * the same holds for the search icon.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_arrow),
            contentDescription = null,
        )
    }

    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.search_icon),
            contentDescription = null,
        )
    }

    /**
     * The empty callbacks make every navigation a no-op, and the model comes from the default
     * hiltViewModel().
     */
    val ProfileScreenPreviewLambda: @Composable () -> Unit = {
        ProfileScreen(onDeleteAccount = {}, onLogout = {}, onBack = {})
    }
}
