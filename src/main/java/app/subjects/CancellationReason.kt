package app.subjects

import com.ixlador.app.R

/**
 * A subject the user picks: a reason to cancel, or what a feedback message is about. [labelRes]
 * is shown in the picker and [label] is written into the email.
 */
enum class CancellationReason(val labelRes: Int, val label: String) {
    TOO_EXPENSIVE(R.string.feedback_subject_too_expensive, "Too expensive"),
    NO_LONGER_NEEDED(R.string.feedback_subject_no_longer_needed, "No longer needed"),
    TECHNICAL_ISSUE(R.string.feedback_subject_technical_issue, "Technical issue"),
    BUGS(R.string.feedback_subject_bugs, "Bugs"),
    PAYMENTS(R.string.feedback_subject_payments, "Payments"),
    SUGGESTIONS(R.string.feedback_subject_suggestions, "Suggestions"),
    OTHER(R.string.feedback_subject_other, "Other")
}
