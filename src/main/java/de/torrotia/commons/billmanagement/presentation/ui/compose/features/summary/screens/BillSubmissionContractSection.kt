/*
 * Renders the contract part of a bill submission summary inside a lazy list item: a subtitle
 * followed by the contract item for the held submission. All inputs come in through the
 * constructor, so the section keeps no state of its own and Content only forwards them.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements.BillSubmissionContractItem
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

internal class BillSubmissionContractSection(
    private val navController: NavHostController,
    private val isReadOnly: Boolean,
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    private val billSubmissionEntity: SubmissionEntity
) {

    /**
     * Being an extension on LazyItemScope, Content can only be called from inside an item block of
     * a lazy list.
     */
    @Composable
    fun LazyItemScope.Content() {
        SubTitle(text = R.string.subTitle_bill_submission_contract)
        BillSubmissionContractItem(
            navController = navController,
            isReadOnly = isReadOnly,
            billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
            billSubmissionIdentifier = billSubmissionEntity.identifier
        )
    }
}
