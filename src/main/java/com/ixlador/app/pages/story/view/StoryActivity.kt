/*
 * Shows a story screen in Compose and connects its share, paywall and purchase callbacks to three
 * activity-scoped view models. Sharing pauses the story, turns the image into a URI and sends it
 * through shareLauncher, whose result is ignored. A successful purchase, or closing the paywall
 * when fromOnboarding is true, opens MainActivity with the is_from_onboarding flag. Lifecycle
 * hooks pause the story and any playing media while the activity is in the background.
 */
package com.ixlador.app.pages.story.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.ixlador.app.R
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel
import com.ixlador.app.pages.story.viewmodel.StoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.story.StoryScreen
import theme.AppTheme
import utils.saveBitmapToCache
import utils.showToast

@AndroidEntryPoint
class StoryActivity : Hilt_StoryActivity() {
	private val storyViewModel: StoryViewModel by viewModels()
	private val playerViewModel: PlayerViewModel by viewModels()
	private val weldaVoViewModel: WeldaVoViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enableEdgeToEdge()
		setContent {
			AppTheme(false, false) {
				StoryScreen(
					storyViewModel,
					playerViewModel,
					onShare = { image ->
						storyViewModel.setStoryPaused(true)
						val uri = saveBitmapToCache(this@StoryActivity, image)
						val shareIntent = Intent().apply {
							action = Intent.ACTION_SEND
							putExtra(Intent.EXTRA_STREAM, uri)
							type = "image/png"
							// Lets the receiving app read the content URI; without this flag the
							// target could not open the cached image.
							addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
						}
						shareLauncher.launch(shareIntent)
					},
					onPaywallSeen = {
						eventLogger.logEvent(
							"paywall_seen", mapOf(
								"location" to "story_alltime",
								"paywall_type" to "paywall_alltime"
							)
						)
					},
					purchase = { fromOnboarding, product ->
						eventLogger.logEvent(
							"paywall_continue",
							mapOf(
								"location" to "story_alltime",
								"paywall_type" to "paywall_alltime",
								"product_id" to product.vendorProductId
							)
						)
						weldaVoViewModel.purchase(this@StoryActivity, product, {
							// Runs on purchase success: logs the event, then goes to MainActivity.
							eventLogger.logEvent(
								"paywall_success",
								mapOf(
									"location" to "story_alltime",
									"paywall_type" to "paywall_alltime",
									"product_id" to product.vendorProductId
								)
							)
							val intent = Intent(
								this@StoryActivity,
								MainActivity::class.java
							).apply {
								putExtras(bundleOf("is_from_onboarding" to fromOnboarding))
							}
							this@StoryActivity.startActivity(intent)
							// Finishing after startActivity means Back from MainActivity does not
							// return to this story.
							finish()
						}, {
							// Runs on failure; the activity stays open, so the user can try again.
							showToast(R.string.problem_occurred)
						})
					},
					closePaywall = { fromOnboarding ->
						if (fromOnboarding) {
							// Logged only on the onboarding path. Otherwise the activity just
							// finishes and returns to whatever screen is below it.
							eventLogger.logEvent(
								"paywall_closed",
								mapOf(
									"location" to "story_alltime",
									"paywall_type" to "paywall_alltime"
								)
							)
							val intent = Intent(
								this@StoryActivity,
								MainActivity::class.java
							).apply {
								putExtras(bundleOf("is_from_onboarding" to fromOnboarding))
							}
							this@StoryActivity.startActivity(intent)
						}
						finish()
					}
				)
			}
		}
		// Uses the same location key as the logged events.
		weldaVoViewModel.getProducts("story_alltime")
	}

	/**
	 * Registered as a property so it exists before onCreate, since registration must happen before
	 * the activity is STARTED.
	 */
	private val shareLauncher =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

	override fun onDestroy() {
		super.onDestroy()
		playerViewModel.destroy()
	}

	override fun onPause() {
		super.onPause()
		// playPause toggles, so it is called only while playing; otherwise it would start
		// playback.
		if (playerViewModel.isMediaPlaying) playerViewModel.playPause()
		storyViewModel.setStoryPaused(true)
	}

	override fun onResume() {
		super.onResume()
		// Also undoes the pause set in onShare once the user returns from the share sheet.
		storyViewModel.setStoryPaused(false)
	}
}
