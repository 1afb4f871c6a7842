/*
 * Reads the view model's file I/O processor again on every call and returns it, exposing it as a
 * no-argument function.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import io.gallero.sdk.persistence.fileio.FileIOProcessor

internal class ReviewFileIOProcessorProvider(private val viewModel: ReviewViewModel) :
    () -> FileIOProcessor {
    override fun invoke(): FileIOProcessor {
        return viewModel.fileIOProcessor
    }
}
