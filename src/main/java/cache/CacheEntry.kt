package cache

import com.ixlador.app.pages.stats.view.viewstate.AudioFeatureItem

/** What the Stats tab keeps of one time range: its top genres and its audio features. */
data class CacheEntry(
    val genres: Map<String, Int>,
    val audioFeatures: List<AudioFeatureItem>
)
