/*
 * Direct SubmissionException subtype, so handlers for FileProcessingException do not catch it.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class FileProcessingTimeoutException: SubmissionException()
