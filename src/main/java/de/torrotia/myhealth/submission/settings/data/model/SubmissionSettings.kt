/*
 * Value type compared by all three fields; the set drops duplicate section ids.
 */
package de.torrotia.myhealth.submission.settings.data.model

data class SubmissionSettings(
    val isMobileDataWarningEnabled: Boolean,
    val isDummyImageEnabled: Boolean,
    val collapsedSubmissionSectionIds: Set<String>,
)
