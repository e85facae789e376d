/*
 * Acts as the onFinish callback of AnalyzeScreen and picks the next screen. Eligible data opens
 * StoryActivity with the artists, tracks and top artist track; otherwise MainActivity opens,
 * flagged as coming from onboarding.
 */
package com.ixlador.app.pages.analyze.view

import android.content.Intent
import androidx.core.os.bundleOf
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.story.view.StoryActivity

class StoryNavigation(private val activity: AnalyzeActivity) : (Boolean, List<Artist>, List<Track>, SimplifiedTrack?) -> Unit {
    override fun invoke(
        isEligibleForStory: Boolean,
        artists: List<Artist>,
        tracks: List<Track>,
        topArtistTrack: SimplifiedTrack?
    ) {
        // The lists are not checked here; the flag alone picks the branch.
        if (isEligibleForStory) {
            // The lists go in as Parcelable lists: bundleOf would put them as Serializable,
            // which Artist and Track are not.
            val storyBundle =
                bundleOf(
                    "top_artist_track" to topArtistTrack,
                    "is_from_analyze" to true,
                    "is_lifetime_story" to true
                ).apply {
                    // ArrayList copies are made because putParcelableArrayList takes an ArrayList,
                    // not any List.
                    putParcelableArrayList("artists", ArrayList(artists))
                    putParcelableArrayList("tracks", ArrayList(tracks))
                }

            val intent = Intent(activity, StoryActivity::class.java)
                .apply { putExtras(storyBundle) }
            activity.startActivity(intent)
        } else {
            val storyBundle =
                bundleOf(
                    "is_from_onboarding" to true
                )

            val intent = Intent(activity, MainActivity::class.java)
                .apply { putExtras(storyBundle) }

            activity.startActivity(intent)
        }

        // Finishing drops this activity from the back stack, so Back from the next screen does not
        // return here.
        activity.finish()
    }
}
