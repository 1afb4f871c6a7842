package io.gallero.sdk.exceptions.files.blobManager

/**
 * Thrown when the blobs directory can't be made or reached.
 */
class BlobsDirectoryException(message: String) : BlobsException() {
    init {
        this.message = message
    }
}
