/*
 * Drives BillSubmissionOverviewViewModel against the fixture's datastore. A summary is opened from
 * cached pages and a contract, edited through updateBillSubmission, closed with a
 * CloseSummaryEvent, and the stored submission is read back with retrieveSubmission. The fixture's
 * close reports whether the draft was saved: a partner contract reports false until the consent
 * flag is set. Reopening goes through the private load extension. The page files sit in a folder
 * named after the submission identifier, and their presence, removal and encryption are checked on
 * disk.
 */
package de.torrotia.commons.billmanagement

import android.net.Uri
import androidx.core.net.toFile
import de.torrotia.commons.billmanagement.presentation.model.CloseSummaryEvent
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillConsentViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.SubmissionListViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.UiStateBillSubmission
import de.torrotia.commons.billmanagement.presentation.viewmodel.UiStateLegal
import de.torrotia.myhealth.foundation.presentation.extension.currentDay
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionNotFoundException
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import java.util.Date
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bill summary (BillSubmissionActivity's view model): a draft made from cached pages, edited, saved, reopened; the partner consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BillSubmissionSummaryTest {

    /**
     * Order 0 makes StubBackend the outer rule, so the fixture built on it runs inside it.
     */
    @get:Rule(order = 0)
    val backend = StubBackend()

    @get:Rule(order = 1)
    val bills = BillSubmissionFixture(backend)

    /**
     * Loads from stored data and blocks until the stream holds Success, returning its entity; any
     * other state keeps awaitMain waiting.
     */
    private fun BillSubmissionOverviewViewModel.load(identifier: String): SubmissionEntity {
        loadBillSubmission(identifier, loadFromData = true)
        return awaitMain { (billSubmissionStream.value as? UiStateBillSubmission.Success)?.billSubmissionEntity }
    }

    /**
     * These are the two leading bytes that the test expects at the start of a decrypted page, and
     * must not find at the start of its encrypted file.
     */
    private val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte())

    @Test
    fun aDraftIsSavedWithItsPagesEncryptedAndAnEditDropsTheRemovedPage() {
        val summary = BillSubmissionOverviewViewModel()
        val entity = bills.openSummary(summary, bills.cachedPages(2), bills.contract("KV-1001-01"))
        // A new draft is named from the default-name string, with today's date and "01" as its
        // format arguments.
        assertEquals(backend.app.getString(R.string.label_bill_submission_default_name, Date().currentDay(), "01"), entity.name)
        entity.name = "Zahnarzt März"
        // updateBillSubmission follows the rename so that the view model's copy carries the new
        // name when close saves it.
        summary.updateBillSubmission(entity)

        // The summary's own Save; close yields true here, unlike the partner test further down,
        // where the same call yields false before consent.
        assertTrue(bills.close(summary, entity, CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.SUMMARY)))

        val saved = bills.datastore.retrieveSubmission(entity.identifier)
        assertEquals("Zahnarzt März", saved.name)
        assertEquals("KV-1001-01", saved.contract!!.insuranceNumber)
        assertEquals(2, saved.pages.size)
        // Each saved page is a file URI whose parent folder is named after the submission
        // identifier.
        saved.pages.map { Uri.parse(it).toFile() }.forEach { file ->
            assertEquals(entity.identifier, file.parentFile!!.name)
            // encrypted on disk, a JPEG once decrypted
            assertFalse(file.readBytes().copyOf(2).contentEquals(jpeg))
            assertArrayEquals(jpeg, bills.datastore.getDecryptedPageContent(Uri.fromFile(file)).copyOf(2))
        }

        // Reopened from the list: the gallery handed back one page; saved and closed, the other page's file goes
        val reopened = BillSubmissionOverviewViewModel()
        // Taking one page mimics the gallery handing back a shorter list. Saving from the dialog
        // and then clearing the cache must delete the dropped page's file and keep the other.
        val edited = reopened.load(entity.identifier)
        edited.pages = edited.pages.take(1)
        reopened.updateBillSubmission(edited)
        assertTrue(bills.close(reopened, edited, CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.DIALOG)))
        reopened.clearBillSubmissionCache(edited.identifier)

        assertEquals(saved.pages.take(1), bills.datastore.retrieveSubmission(entity.identifier).pages)
        // Removing the file can lag behind the save, so the test waits until the second page's
        // file no longer exists.
        awaitMain { Uri.parse(saved.pages[1]).toFile().takeUnless { it.exists() } }
        assertTrue(Uri.parse(saved.pages[0]).toFile().exists())
    }

    @Test
    fun aNewDraftDismissedLeavesNothingBehind() {
        val summary = BillSubmissionOverviewViewModel()
        val entity = bills.openSummary(summary, bills.cachedPages(1), bills.contract("KV-1001-01"))
        // The folder is taken from the view model's cached entity before the dismiss, because
        // afterwards nothing is left to read it from.
        val folder = Uri.parse(summary.retrieveBillSubmission(entity.identifier)!!.pages.single()).toFile().parentFile!!

        // Dismissing a new draft removes both the stored submission (retrieve then throws
        // SubmissionNotFoundException) and its page folder.
        assertTrue(bills.close(summary, entity, CloseSummaryEvent.Dismiss))

        assertThrows(SubmissionNotFoundException::class.java) { bills.datastore.retrieveSubmission(entity.identifier) }
        assertFalse(folder.exists())
    }

    @Test
    fun aPartnerContractIsSavedOnlyOnceTheConsentIsAnswered() {
        val summary = BillSubmissionOverviewViewModel()
        // a travel contract with the cooperation partner, as the contract step hands it on
        val contract = SubmissionContractEntity("ARK-1001-01", "ARK", "Auslandsreisekrankenversicherung", "BARMER")
        val entity = bills.openSummary(summary, bills.cachedPages(1), contract)
        // isCorporationPartner is true for this contract, which is why the first Save below is
        // refused.
        assertTrue(summary.isCorporationPartner(entity.identifier))

        // Without consent, Save yields false and nothing is stored.
        assertFalse(bills.close(summary, entity, CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.SUMMARY)))
        assertThrows(SubmissionNotFoundException::class.java) { bills.datastore.retrieveSubmission(entity.identifier) }

        // The consent screen shows the partner's terms from the server; the user agrees
        val consent = BillConsentViewModel()
        // The legal text comes from the backend through BillConsentViewModel; awaitMain waits for
        // UiStateLegal.Success.
        consent.loadLegal()
        val legal = awaitMain { (consent.legalStream.value as? UiStateLegal.Success)?.legal }
        assertTrue(legal.startsWith("<h1>Bedingungen der Weiterleitung</h1>"))
        // The consent flag is set and pushed to the view model, so the same Save now succeeds and
        // the stored submission records the consent as complied.
        entity.hasBarmerConsent = true
        summary.updateBillSubmission(entity)

        assertTrue(bills.close(summary, entity, CloseSummaryEvent.Save(CloseSummaryEvent.Save.ClickSource.SUMMARY)))
        assertEquals(true, bills.datastore.retrieveSubmission(entity.identifier).isBarmerConsentComplied)
    }

    @Test
    fun aSentBillOpensReadOnlyAndShowsMissingPagesOnlyWhenTheyAreGone() {
        val draft = bills.savedDraft(pageCount = 2)
        // startTransmission only starts the send; runStartedTransmission carries it through, so
        // that the draft becomes a sent bill.
        SubmissionListViewModel().startTransmission(backend.app, arrayOf(draft.identifier))
        bills.runStartedTransmission(draft.identifier)

        val sent = BillSubmissionOverviewViewModel().load(draft.identifier)
        // With all of its page files present, a sent bill opens read-only and is not marked
        // damaged.
        assertTrue(sent.isReadOnly)
        assertFalse(sent.isDamagedSentSubmission)

        // Once one page file is deleted, a fresh load through a new view model flags the sent
        // submission as damaged.
        Uri.parse(draft.pages[0]).toFile().delete()
        assertTrue(BillSubmissionOverviewViewModel().load(draft.identifier).isDamagedSentSubmission)
    }
}
