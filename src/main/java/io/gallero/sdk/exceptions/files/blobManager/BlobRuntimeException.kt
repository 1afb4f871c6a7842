package io.gallero.sdk.exceptions.files.blobManager

/**
 * Thrown when a blob the SDK needs is not available.
 */
open class BlobRuntimeException(message: String?) : RuntimeException(message)
