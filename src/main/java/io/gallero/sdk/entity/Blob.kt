/*
 * Value type pairing a local path with a remote path.
 */
package io.gallero.sdk.entity

class Blob(val localPath: String, val remotePath: String) {

    /**
     * Two blobs are equal only when both paths match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is Blob -> (localPath == other.localPath) && (remotePath == other.remotePath)
            else -> false
        }
    }

    /**
     * Combines both path hashes with the multiplier 31, so blobs that are equal under equals
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = localPath.hashCode()
        result = 31 * result + remotePath.hashCode()
        return result
    }

    /**
     * Produces output such as Blob{localPath='a', remotePath='b'}.
     */
    override fun toString(): String {
        return "Blob{" +
                "localPath='" + localPath + '\''.toString() +
                ", remotePath='" + remotePath + '\''.toString() +
                '}'.toString()
    }
}
