/*
 * Checks the submission settings and FAQ view models against Robolectric system services. The
 * StubBackend rule runs first (order 0) and the BillSubmissionFixture rule second (order 1), since
 * the fixture is built on that backend. The settings test saves a draft and reports a cellular
 * network. It then shows that switching the mobile-data warning off in settings changes the answer
 * of a newly created list view model. The FAQ test loads every group, then runs a filtered query
 * and waits for the narrower result.
 */
package de.torrotia.myhealth.submission

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import de.torrotia.commons.billmanagement.BillSubmissionFixture
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.myhealth.submission.faq.presentation.viewModel.SubmissionFaqViewModel
import de.torrotia.myhealth.submission.settings.presentation.viewModel.SubmissionSettingsViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The list's settings and FAQ screens (SubmissionSettingsActivity, SubmissionFaqActivity) through their view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SubmissionSettingsAndFaqTest {

    @get:Rule(order = 0)
    val backend = StubBackend()

    @get:Rule(order = 1)
    val bills = BillSubmissionFixture(backend)

    @Test
    fun settingsShowTheStorageUsedAndTurningTheWarningOffLetsLargeUploadsGoOnCellular() {
        bills.savedDraft(pageCount = 2)
        val connectivity = backend.app.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, cellular)
        // 31 MiB is 32,505,856 bytes, above the 30 MiB that the transmission test treats as large;
        // with the warning on and a cellular link, the check is true.
        val overLimit = 31L * 1024 * 1024
        assertTrue(SubmissionListViewModel().isMobileDataWarningRequired(overLimit))

        val settings = SubmissionSettingsViewModel()
        settings.loadSettingsStream()
        // Waits for a Success state, then splits its pair into the settings as shown and the
        // storage figures for the one saved draft.
        val (shown, storage) = awaitMain { (settings.uiState as? UiState.Success)?.value }
        assertTrue(shown.isMobileDataWarningEnabled)
        assertEquals(1, storage.submissionCount)
        assertEquals(bills.datastore.getUsedDiskSpace(), storage.usedDiskSpace)
        assertTrue(storage.usedDiskSpace > 0)
        // a test build shows the debug section
        assertTrue(settings.isDebugSectionAvailable())

        // The state is read right after the toggle without waiting, and a newly created list view
        // model sees the warning off, so the setting outlives this view model.
        settings.toggleMobileDataWarningEnabledState()

        assertFalse((settings.uiState as UiState.Success).value.first.isMobileDataWarningEnabled)
        assertFalse(SubmissionListViewModel().isMobileDataWarningRequired(overLimit))
    }

    @Test
    fun theFaqListsTheGroupsForThisVersionAndASearchKeepsTheMatches() {
        val faq = SubmissionFaqViewModel()
        faq.loadFaqs()
        val all = awaitMain { (faq.faqStream.value as? UiState.Success)?.value }
        assertEquals(listOf("Allgemein", "Kooperationspartner"), all.map { it.label })
        // Expected item counts per group, in group order: two under the first label, one under the
        // second.
        assertEquals(listOf(2, 1), all.map { it.items.size })

        faq.loadFaqs(query = "barmer")
        // Waits until the result has exactly one group, so the earlier two-group Success still in
        // the stream is not taken as the search answer.
        val found = awaitMain { (faq.faqStream.value as? UiState.Success)?.value?.takeIf { it.size == 1 } }
        assertEquals("Kooperationspartner", found.single().label)
        // The query is lower case and the question holds it in upper case, so the match ignores
        // case.
        assertEquals("Was passiert mit Rechnungen für die BARMER?", found.single().items.single().question)
    }
}
