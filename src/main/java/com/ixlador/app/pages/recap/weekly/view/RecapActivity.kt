/*
 * Runs a recap story with a paywall in Compose, handing the RecapViewModel and four callbacks to
 * RecapPaywall. Share sends a bitmap through the system chooser and shows a toast when the chooser
 * comes back with RESULT_OK. Continue logs analytics around a purchase, restore hides the paywall
 * once a subscription is found, and close logs an event and finishes. The view model's
 * story-paused flag is shared between the lifecycle callbacks and paywall visibility: pausing the
 * activity always sets it, and resuming clears it only while the paywall dialog is hidden.
 */
package com.ixlador.app.pages.recap.weekly.view

import utils.saveBitmapToCache
import utils.showToast
import theme.AppTheme
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import app.lambdas.RecapPaywall
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RecapActivity : Hilt_RecapActivity() {

    /**
     * viewModels() scopes the view model to this activity, so one instance backs both the Compose
     * content and the lifecycle callbacks and survives configuration changes.
     */
    private val viewModel: RecapViewModel by viewModels()

    /**
     * The launcher is registered as a field because registerForActivityResult must be called
     * before the activity is STARTED; registering it inside the share callback would throw.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            showToast(this, R.string.copied_to_clipboard)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                // The continue, success and close events share the location and paywall_type keys,
                // and only continue and success add product_id; location stays empty until
                // setEventParams has run on the view model.
                RecapPaywall(
                    viewModel,
                    onShare = { bitmap: Bitmap ->
                        // The page's image goes out as a PNG from the app's cache, readable by
                        // the app that receives it.
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/png"
                            putExtra(Intent.EXTRA_STREAM, saveBitmapToCache(this@RecapActivity, bitmap))
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        resultLauncher.launch(Intent.createChooser(intent, null))
                    },
                    onContinue = { product: AdaptyPaywallProduct ->
                        eventLogger.log("paywall_continue", mapOf(
                            "location" to viewModel.locationForEvent.value,
                            "paywall_type" to "recap_story",
                            "product_id" to product.vendorProductId
                        ))

                        viewModel.purchase(
                            activity = this,
                            product = product,
                            onSuccess = {
                                eventLogger.log("paywall_success", mapOf(
                                    "location" to viewModel.locationForEvent.value,
                                    "paywall_type" to "recap_story",
                                    "product_id" to product.vendorProductId
                                ))
                            },
                            onError = {
                                showToast(this, R.string.problem_occurred)
                            }
                        )
                    },
                    onRestore = {
                        viewModel.restore(
                            isPremium = { isPremium ->
                                if (isPremium) {
                                    // Hiding the dialog through setPaywallDialogVisible also
                                    // clears the story-paused flag, so the story plays again after
                                    // a successful restore.
                                    viewModel.setPaywallDialogVisible(false)
                                } else {
                                    // A restore that finds no premium and a restore that fails
                                    // both end in this same toast.
                                    showToast(this, R.string.no_subscription_found)
                                }
                            },
                            onError = {
                                showToast(this, R.string.no_subscription_found)
                            }
                        )
                    },
                    onClose = {
                        eventLogger.log("paywall_closed", mapOf(
                            "location" to viewModel.locationForEvent.value,
                            "paywall_type" to "recap_story"
                        ))
                        finish()
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Every pause stops the story, for example when the share chooser opens over this
        // activity.
        viewModel.setStoryPaused(true)
    }

    override fun onResume() {
        super.onResume()
        // The story stays paused while the paywall dialog is shown.
        if (!viewModel.isPaywallDialogVisible.value) {
            // Trace: the chooser opens, so onPause sets paused to true; on return with the dialog
            // hidden this sets it back to false, but with the dialog shown it stays true until
            // setPaywallDialogVisible(false).
            viewModel.setStoryPaused(false)
        }
    }
}
