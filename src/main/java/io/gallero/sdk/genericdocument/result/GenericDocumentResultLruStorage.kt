/*
 * Stores GenericDocument results in a string-keyed LRU cache and reports GenericDocument as the
 * class it holds.
 */
package io.gallero.sdk.genericdocument.result

import android.util.LruCache
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.result.ResultStorage

class GenericDocumentResultLruStorage : ResultStorage<GenericDocument> {

    override val resultClass: Class<GenericDocument> get() = GenericDocument::class.java

    /**
     * Once the summed entry sizes pass 32 * 1024 * 1024, the least recently used entries are
     * evicted.
     */
    private val cache = LruCache<String, GenericDocument>(32 * 1024 * 1024)

    companion object

}
