/*
 * InvalidSubmissionException subtype with no message or cause; catchable as either type.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class EmptySubmissionException: InvalidSubmissionException()
