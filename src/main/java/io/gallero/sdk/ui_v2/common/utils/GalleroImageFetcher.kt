/*
 * Serves gallery images to Coil by converting the URI to a File, opening it through
 * FileIOProcessor and wrapping the stream as a buffered disk source. When no stream opens, fetch
 * returns null.
 */
package io.gallero.sdk.ui_v2.common.utils

import androidx.core.net.toFile
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import okio.buffer
import okio.source

class GalleroImageFetcher(
    private val imageUri: GalleroImageUri,
    private val fileIOProcessor: FileIOProcessor,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult? {
        // toFile accepts only file-scheme URIs and throws IllegalArgumentException for any other
        // scheme.
        val file = imageUri.uri.toFile()
        val data = fileIOProcessor.openInputStream(file)
        return if (data != null) {
            SourceResult(
                source = ImageSource(data.source().buffer(), options.context),
                mimeType = "image/jpeg",
                dataSource = DataSource.DISK
            )
        } else {
            null
        }
    }
}
