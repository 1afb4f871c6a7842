/*
 * Checks what SubmissionListViewModel lists after a load. The list must first reach Empty. Two
 * submissions are then created straight through the view model's datastore manager: one for
 * partner id 1001 with a contract, and one for 2002 without. After a second load, only the first
 * appears across all sections.
 */
package de.torrotia.commons.billmanagement

import de.torrotia.commons.billmanagement.presentation.command.BillConfigurationCommand
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiState
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.myhealth.contract.presentation.command.ContractConfigurationCommand
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SubmissionListTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() {
        backend.startBillModule()
    }

    @Test
    fun draftsOfTheSignedInUserAreListed() {
        val viewModel = SubmissionListViewModel()
        // Loading before any submission exists has to reach SubmissionUiState.Empty; awaitMain
        // waits for that state.
        viewModel.loadSubmissions()
        awaitMain { viewModel.uiState as? SubmissionUiState.Empty }

        viewModel.datastoreManager.createSubmission(name = "Zahnarzt", defaultName = "Rechnung 1", partnerId = "1001",
            contract = LocalSubmissionContract("KV-1001-01", "KV", "Krankenversicherung"))
        viewModel.datastoreManager.createSubmission(name = "Fremd", defaultName = "Rechnung 2", partnerId = "2002", contract = null)
        // A second load picks up the two new submissions, and the state is awaited as Success.
        viewModel.loadSubmissions()
        val state = awaitMain { viewModel.uiState as? SubmissionUiState.Success }
        // Prints each section's identifier, label and item names to the test output; it plays no
        // part in the assertion.
        println(state.sections.map { it.identifier + ":" + it.primaryLabel + ":" + it.items.map { s -> s.name } })
        // Items are flattened across all sections, so the check holds however the list is grouped.
        assertEquals(listOf("Zahnarzt"), state.sections.flatMap { it.items }.map { it.name })
    }
}

