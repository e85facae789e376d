package app.ui

import drawing.CacheScope

// Draw-with-cache block used for the image of the title row.
object DrawCacheLambda : (CacheScope) -> Any {
    /**
     * One shared instance, so every call passes the same block.
     */
    override fun invoke(drawWithCache: CacheScope): Any {
        return drawWithCache.withDrawing(TitleDrawBlock)
    }
}
