/*
 * Keeps the cancellation form's state, which is the chosen reason and the typed comment, as
 * Compose state that the UI observes. It also turns that state into a support email body and an
 * analytics reason code. The UI updates the state through setSelectedSubject and onCommentChanged,
 * and getEmailText and getReasonForEvents read whatever values are current when they are called.
 */
package com.ixlador.app.pages.subscription.manage.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import analytics.MixpanelApi
import app.subjects.CancellationReason
import android.os.Build
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.util.LinkedHashMap
import java.util.Locale
import analytics.EventLogger
import billing.AdaptyManager

class ManageSubscriptionViewModel constructor(
    private val mixpanelAPI: MixpanelApi,
    private val adaptyManager: AdaptyManager,
    private val eventLogger: EventLogger,
) : ViewModel() {
    /**
     * Starts as null, so until a reason is picked the email shows "Other" and the event reason is
     * an empty string.
     */
    private var _selectedSubject = mutableStateOf<CancellationReason?>(null)
    val selectedSubject: State<CancellationReason?> = _selectedSubject

    /**
     * Starts empty, so the Feedback line of the email stays blank until the user types something.
     */
    private var _comment = mutableStateOf<String>("")
    val comment: State<String> = _comment

    fun setSelectedSubject(subject: CancellationReason) {
        _selectedSubject.value = subject
    }

    fun onCommentChanged(text: String) {
        _comment.value = text
    }

    /**
     * Rebuilt from the current state on every call, and trimIndent removes the shared leading
     * indent. With no signed-in user, both uid lines print "null".
     */
    fun getEmailText(): String = """
            Issue: ${_selectedSubject.value?.label ?: "Other"}
            Feedback: ${_comment.value}
            
            AppName: Must.fm
            DeviceName: ${Build.MANUFACTURER} - ${Build.MODEL}
            OSVersion: Android ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})
            AppVersion: 1.6.1
            Device Language: ${Locale.getDefault().language}
            Firebase Id: ${Firebase.auth.currentUser?.uid}
            UniqueID: ${Firebase.auth.currentUser?.uid}
            MixpanelDistinctID: ${mixpanelAPI.mixpanel.distinctId}
            Adapty Id: ${adaptyManager.adaptyId}
            """.trimIndent()

    fun getReasonForEvents(): String {
        val selectedSubject = _selectedSubject.value
        // Maps each reason to a fixed snake_case code, so TOO_EXPENSIVE gives "too_expensive";
        // null or any unlisted reason gives "".
        return when (selectedSubject) {
            CancellationReason.OTHER -> "other"
            CancellationReason.NO_LONGER_NEEDED -> "no_longer_need"
            CancellationReason.TOO_EXPENSIVE -> "too_expensive"
            CancellationReason.TECHNICAL_ISSUE -> "tech_issues"
            else -> ""
        }
    }

    /**
     * Passes the name and properties unchanged to eventLogger; properties default to an empty map.
     */
    fun logEvent(
        eventName: String,
        properties: Map<String, Any> = LinkedHashMap()
    ) {
        eventLogger.log(event = eventName, properties = properties)
    }
}
