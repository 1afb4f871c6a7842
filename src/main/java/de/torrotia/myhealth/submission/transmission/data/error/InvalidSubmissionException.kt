/*
 * Open base for invalid-submission errors; takes cause before message and passes both to
 * SubmissionException, so positional callers must give the cause first.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class InvalidSubmissionException(cause: Throwable? = null,
                                      message: String? = null): SubmissionException(message, cause)
