/*
 * Fills a LazyListScope with one item per entry in the submission's pages. Only the number of
 * pages matters, since the page values themselves are never read.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity

internal class SubmissionPagesBuilder(
    private val billSubmissionEntity: SubmissionEntity
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        billSubmissionEntity.pages.forEach { _ ->
            lazyRow.item {
                Text("Hello World")
            }
        }
    }
}
