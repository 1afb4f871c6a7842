package io.gallero.sdk.exceptions.files

import java.io.IOException

/**
 * Thrown when an SDK file or folder can't be reached.
 */
class FileAccessException(message: String) : IOException(message)
