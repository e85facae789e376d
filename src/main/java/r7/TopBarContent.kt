package r7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import app.onboarding.ui.OnboardingTopBar

/** The onboarding's top row: close, and help, which opens the restore dialog. */
fun TopBarContent(paddingValues: PaddingValues, onClose: () -> Unit, showHelpDialog: MutableState<Boolean>) =
    OnboardingTopBar(paddingValues, onClose) { showHelpDialog.value = true }
