/*
 * Renders the document part of the summary: a subtitle, the document item for the held submission
 * and, when editing is allowed, a button to add a document. The button opens nothing itself. It
 * sets a MutableState<Boolean> that the caller owns, and whatever reads that state shows the
 * add-image dialog.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements.BillDocumentItem
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.uicomposables.buttons.OutlineButton
import de.torrotia.uicomposables.buttons.Type

internal class BillSubmissionDocumentSection(
    private val billSubmissionEntity: SubmissionEntity,
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    private val isReadOnly: Boolean,
    private val showAddImageDialogState: MutableState<Boolean>
) {

    @Composable
    fun LazyItemScope.Content() {
        SubTitle(text = R.string.subTitle_bill_submission_document)
        BillDocumentItem(
            billSubmissionEntity = billSubmissionEntity,
            billSubmissionOverviewViewModel = billSubmissionOverviewViewModel
        )

        // In read-only mode the add button is left out entirely rather than disabled.
        if (!isReadOnly) {
            OutlineButton(
                text = stringResource(id = R.string.label_bill_submission_button_add_document),
                onClick = remember(showAddImageDialogState) {
                    ShowAddImageDialogAction(showAddImageDialogState = showAddImageDialogState)
                },
                modifier = Modifier
                    .sizeIn(maxWidth = 480.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                type = Type.SECONDARY,
                textAlign = TextAlign.Center,
            )
        }
    }
}
