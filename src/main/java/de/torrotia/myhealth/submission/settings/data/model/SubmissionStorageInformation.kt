/*
 * Plain class, so equality is by identity; both values default to zero.
 */
package de.torrotia.myhealth.submission.settings.data.model

class SubmissionStorageInformation(
    val usedDiskSpace: Long = 0L,
    val submissionCount: Int = 0,
)
