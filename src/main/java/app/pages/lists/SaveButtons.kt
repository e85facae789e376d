package app.pages.lists

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import dimens.DimenTokens
import com.ixlador.app.R

// Content of the save button: icon, gap, then the label.
val saveButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.save_icon),
        contentDescription = "Save"
    )
    Spacer(Modifier.width(12.dp))
    Text(
        text = stringResource(R.string.save),
        style = ColorTokens.baseTextStyle.copy(
            fontSize = DimenTokens.textSize(14F),
            fontWeight = FontWeight.SemiBold
        )
    )
}
