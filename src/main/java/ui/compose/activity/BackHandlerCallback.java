/*
 * Back-press callback that, on each back press it receives while enabled, reads onBackAction's
 * current value as a Function0 and invokes it.
 */
package ui.compose.activity;

import T.l0_2;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackHandlerCallback extends OnBackPressedCallback {
    public final l0_2 onBackAction;

    public BackHandlerCallback(l0_2 onBackAction, boolean enabled) {
        super(enabled);
        this.onBackAction = onBackAction;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) onBackAction.getValue()).invoke();
    }
}
