package sorting

import com.ixlador.app.pages.stats.view.viewstate.AudioFeatureItem
import com.ixlador.app.pages.top.api.response.TopGenre

/** Audio features, the strongest first. */
class AudioFeatureOrder : Comparator<AudioFeatureItem> by compareByDescending({ it.percentage })

/** Top genres by their count, the smallest first (DescendingOrder turns it round). */
class GenreCountOrder : Comparator<TopGenre> by compareBy({ it.count })
