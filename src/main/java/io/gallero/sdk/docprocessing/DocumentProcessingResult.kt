/*
 * Bundles an entity document with its pages and file; every field is mutable.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sdk.persistence.page.legacy.Page
import java.io.File

data class DocumentProcessingResult(
    var document: io.gallero.sdk.entity.Document,
    var pages: List<Page>,
    var documentFile: File,
)
