package io.gallero.sdk.exceptions.crypto

import java.io.IOException

/**
 * Thrown when a file to read does not exist.
 */
class SourceFileDoesNotExistException : IOException("Source file does not exist")
