/*
 * Open base class that holds a file I/O processor, a page file storage and a contour detector as
 * public read-only properties for subclasses and callers.
 */
package io.gallero.sdk.docprocessing.legacy

import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

@Deprecated("Use new Document API instead.")
open class PageProcessor(
        val fileIOProcessor: FileIOProcessor,
        val pageFileStorage: PageFileStorage,
        val contourDetector: ContourDetector)
