/*
 * Holds the feedback form state as Compose State: the chosen cancellation reason and the free-text
 * comment. Read-only views are exposed, and the setter methods write to the private mutable state
 * behind them. getEmailText reads both values and adds device, OS, locale, Firebase user, Mixpanel
 * and Adapty identifiers to build a plain-text message body.
 */
package com.ixlador.app.pages.feedback.viewmodel

import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import analytics.MixpanelApi
import java.util.Locale
import app.subjects.CancellationReason
import billing.AdaptyManager

class FeedbackViewModel(
    private val mixpanelAPI: MixpanelApi,
    private val adaptyManager: AdaptyManager
) : ViewModel() {

    /**
     * Stays null until setSelectedSubject is called, so the email falls back to "Other".
     */
    private val _selectedSubject = mutableStateOf<CancellationReason?>(null)
    val selectedSubject: State<CancellationReason?> get() = _selectedSubject

    private val _comment = mutableStateOf("")
    val comment: State<String> get() = _comment

    fun onCommentChanged(text: String) {
        _comment.value = text
    }

    fun setSelectedSubject(subject: CancellationReason) {
        _selectedSubject.value = subject
    }

    /**
     * The text is built fresh on each call from the current state. If no Firebase user is signed
     * in, the uid interpolates as the literal "null". trimIndent strips the shared leading
     * indentation of the lines.
     */
    fun getEmailText() = """
            Issue: ${selectedSubject.value?.label ?: "Other"}
            Feedback: ${comment.value}
            
            AppName: statsapp.example
            DeviceName: ${Build.MANUFACTURER} - ${Build.MODEL}
            OSVersion: Android ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})
            AppVersion: 1.6.1
            Device Language: ${Locale.getDefault().language}
            Firebase Id: ${Firebase.auth.currentUser?.uid}
            UniqueID: ${Firebase.auth.currentUser?.uid}
            MixpanelDistinctID: ${mixpanelAPI.mixpanel.distinctId}
            Adapty Id: ${adaptyManager.adaptyId}
            """.trimIndent()

}
