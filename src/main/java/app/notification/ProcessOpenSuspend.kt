/*
 * Forwards an HMS notification-open intent to the processor held in the Ref wrapper, reading its
 * current element at call time.
 */
package app.notification

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import kotlin.jvm.internal.Ref
import notifications.NotificationOpenProcessor

suspend fun processOpen(nos: Ref.ObjectRef<NotificationOpenProcessor>, activity: NotificationOpenedActivityHMS, intent: Intent) {
    nos.element.handleHMSNotificationOpenIntent(activity, intent)
}
