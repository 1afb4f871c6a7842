/*
 * Holds the view model and calls loadSubmissions on it each time it is invoked, so repeated
 * invocations call it repeatedly.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel

internal class LoadSubmissionsAction(
    private val viewModel: SubmissionListViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.loadSubmissions()
    }

}
