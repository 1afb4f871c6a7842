/*
 * Suspending wrapper that starts the view model's submission stream, so it can only be called from
 * a coroutine or another suspend function.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel

/**
 * Unlike the other actions here, it implements no function type, because its invoke suspends.
 */
internal class InitializeBillSubmissionStreamAction(
    private val billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel
) {
    suspend operator fun invoke() {
        billSubmissionOverviewViewModel.initializeBillSubmissionStream()
    }
}
