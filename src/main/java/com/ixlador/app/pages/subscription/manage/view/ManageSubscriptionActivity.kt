/*
 * Shows the manage-subscription screen in the app theme, backed by a view model, and logs a seen
 * event on each onCreate. The screen offers two exits. The cancel warning closes this activity and
 * opens the cancellation activity. The close action logs an event and finishes without opening
 * anything.
 */
package com.ixlador.app.pages.subscription.manage.view

import components.ManageSubscriptionScreen
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.ixlador.app.pages.subscription.cancel.view.CancelSubscriptionActivity
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity() {

    /**
     * Created lazily and scoped to this activity, so it is shared by the screen and the logging
     * calls.
     */
    private val viewModel: ManageSubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                // finish() is called before startActivity, but it only marks this activity for
                // closing, so the new activity still starts from it.
                ManageSubscriptionScreen(
                    viewModel,
                    onCancelWarningClick = {
                        finish()

                        Intent(this@ManageSubscriptionActivity, CancelSubscriptionActivity::class.java).run {
                            // The bundle is empty, so the cancellation activity receives no
                            // extras.
                            putExtras(bundleOf())
                            startActivity(this)
                        }
                    },
                    onCancelClick = {
                        viewModel.logEvent("subs_cancel_closed")
                        finish()
                    }
                )
            }
        }

        // Runs after setContent, once per onCreate call.
        viewModel.logEvent("subs_cancel_seen")
    }
}
