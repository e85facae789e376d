package app.ui.lazy

/**
 * Measure scope for lazy layout items: composes an item's content through [scope],
 * measures it and caches the placeables by index. All other members delegate to [scope].
 */
class LazyMeasureScope(
    val factory: ItemContentFactory,
    val scope: C0.s0_2
) : LazyLayoutMeasureScope, C0.O_2 by scope {

    /**
     * The provider is fetched once, and every measure call on this scope uses it.
     */
    val itemProvider = factory.itemProvider()

    /**
     * Placeables already measured, by item index.
     */
    val cache: s.C_2<List<C0.f0_2>> = s.l_2.a()

    /**
     * Composes and measures children for the item at index [i], using provided [childConstraints].
     *
     * Derives key and content type via [ItemProvider]. Returns the cached placeables
     * when the item was measured before.
     */
    override fun measure(i: Int, childConstraints: Long): List<C0.f0_2> {
        // The cache is keyed by index only. A repeat call with different childConstraints returns
        // the placeables from the first call.
        val cachedPlaceable = cache.b(i)

        val placeable = if (cachedPlaceable == null) {
            val key = itemProvider.getKey(i)
            val contentType = itemProvider.getContentType(i)
            val content = factory.getContent(i, key, contentType)

            val compose: List<C0.K_2> = scope.P(key, content)
            val list = compose.map { measurable -> measurable.M(childConstraints) }

            // An empty list is cached as well, so an item with no measurables isn't composed
            // again.
            cache.h(i, list)
            list
        } else cachedPlaceable

        return placeable
    }
}
