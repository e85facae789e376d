package app.notification

import android.content.Context
import com.onesignal.common.services.IServiceProvider

/**
 * Gives access to the lazily created OneSignal implementation.
 */
object ServiceLocator {
    /**
     * Built on first access only, and Kotlin lazy synchronizes creation by default.
     */
    private val serviceProvider: Lazy<OneSignalApi> = lazy { com.onesignal.internal.a_2() }

    /**
     * Gets the OneSignal service provider
     */
    @JvmStatic
    fun getServiceProvider(): IServiceProvider {
        // Throws ClassCastException if the implementation is not an IServiceProvider.
        return serviceProvider.value as IServiceProvider
    }

    /**
     * Initializes the implementation with the given context and no app id.
     */
    @JvmStatic
    fun initialize(context: Context): Boolean {
        // Returns whatever initWithContext reports.
        return serviceProvider.value.initWithContext(context, null)
    }
}
