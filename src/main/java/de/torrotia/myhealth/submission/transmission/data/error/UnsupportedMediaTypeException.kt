package de.torrotia.myhealth.submission.transmission.data.error

import androidx.compose.runtime.internal.StabilityInferred

/**
 * FileProcessingException subtype without message or cause; handlers for either type catch it.
 */
@StabilityInferred(parameters = 1)
class UnsupportedMediaTypeException: FileProcessingException()
