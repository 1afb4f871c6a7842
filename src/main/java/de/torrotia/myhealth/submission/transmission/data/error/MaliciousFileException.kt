/*
 * FileProcessingException subtype without message or cause; handlers for either type catch it.
 */
package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class MaliciousFileException: FileProcessingException()
