/*
 * Maps a BlobType to Blob pairs, each joining a source path read through the AssetManager with a
 * local target path from BlobStoreStrategy. Directory types expand into one pair per listed child,
 * and other types give a single pair.
 */
package io.gallero.sdk.blob

import android.content.res.AssetManager
import io.gallero.sdk.connectivity.BlobsStorage
import io.gallero.sdk.entity.Blob
import io.gallero.sdk.persistence.BlobStoreStrategy
import java.io.File

class BlobFactory(
        private val blobStoreStrategy: BlobStoreStrategy,
        private val blobsStorage: BlobsStorage,
        private val assetManager: AssetManager
) {

    /**
     * OCR_BLOBS takes its source path from BlobsStorage.blobsPath, and every other type uses its
     * own assetPath.
     */
    private fun getBlobFile(blobType: BlobType): File {
        return if (blobType == BlobType.OCR_BLOBS) {
            File(blobsStorage.blobsPath.toString())
        } else {
            // Asset path of the blob
            File("", blobType.assetPath)
        }
    }

    fun getBlobs(blobType: BlobType): Collection<Blob> {
        val assetsPath = getBlobFile(blobType).path
        val filesSubdir = blobStoreStrategy.getBlobFile(blobType)

        // Each child name listed under the source path is paired with the same name under the
        // local subdirectory. For example, child x.dat gives local filesSubdir/x.dat and source
        // assetsPath/x.dat. A null listing yields an empty set.
        if (blobType.isDirectory) {
            val result = HashSet<Blob>()
            for (child: String in assetManager.list(assetsPath) ?: emptyArray()) {
                val remotePath = File(assetsPath, child)
                val localPath = File(filesSubdir, child)
                result.add(Blob(localPath.path, remotePath.path))
            }
            return result
        } else {
            val remotePath = assetsPath
            val localPath = filesSubdir.path
            return setOf(Blob(localPath, remotePath))
        }
    }
}
