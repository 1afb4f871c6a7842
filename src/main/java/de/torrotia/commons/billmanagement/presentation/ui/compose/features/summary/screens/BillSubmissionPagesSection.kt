/*
 * Renders a subtitle followed by a horizontal lazy row whose items come from
 * SubmissionPagesBuilder, one per entry in the submission's pages.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity

internal class BillSubmissionPagesSection(
    private val billSubmissionEntity: SubmissionEntity
) {

    @Composable
    fun LazyItemScope.Content() {
        SubTitle(text = R.string.subTitle_bill_submission_document)

        // The builder object serves as the row's content lambda.
        LazyRow(
            content = SubmissionPagesBuilder(billSubmissionEntity = billSubmissionEntity)
        )
    }
}
