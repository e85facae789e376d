/*
 * Exposes session fields as typed properties, with each getter and setter going to the key of the
 * same name through the inherited typed helpers.
 */
package app.session

import com.onesignal.common.modeling.g_2

class SessionModel : g_2() {
    var sessionId: String
        get() = getStringProperty("sessionId")
        set(value) = setStringProperty("sessionId", value)

    var isValid: Boolean
        get() = getBooleanProperty("isValid") { false }
        set(value) = setBooleanProperty("isValid", value)

    /**
     * startTime and focusTime pass a lambda that returns the current epoch milliseconds, isValid
     * passes false and activeDuration passes 0, while sessionId passes none.
     */
    var startTime: Long
        get() = getLongProperty("startTime") { System.currentTimeMillis() }
        set(value) = setLongProperty("startTime", value)

    var activeDuration: Long
        get() = getLongProperty("activeDuration") { 0L }
        set(value) = setLongProperty("activeDuration", value)

    var focusTime: Long
        get() = getLongProperty("focusTime") { System.currentTimeMillis() }
        set(value) = setLongProperty("focusTime", value)
}
