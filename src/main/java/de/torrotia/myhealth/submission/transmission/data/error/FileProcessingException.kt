/*
 * Open base for file-processing failures, extended by MaliciousFileException and
 * UnsupportedMediaTypeException.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class FileProcessingException: SubmissionException()
