/*
 * Root of this feature's error types; forwards an optional message and cause, both null by
 * default, to Exception.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class SubmissionException(message: String? = null, cause: Throwable? = null): Exception(message, cause)
