package app.notifications

interface NotificationLimiter {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun clearOldestOverLimit(maxNumberOfNotifications: Int)

    object NotificationLimits {
        // Max number of notifications allowed before clearing old ones
        val maxNumberOfNotifications = 49
    }
}
