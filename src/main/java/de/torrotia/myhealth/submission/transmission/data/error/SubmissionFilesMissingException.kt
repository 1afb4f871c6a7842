/*
 * Direct SubmissionException subtype with no message or cause.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class SubmissionFilesMissingException: SubmissionException()
