/*
 * Writes old Realm bill records together with their encrypted page folders, runs the bill module's
 * start-up through BillSubmissionFixture, and checks what the new datastore took over and which
 * folders remain. Each page folder sits under bill/<identifier> in internal storage and holds one
 * small file. One extra folder belongs to no record. Realm keeps its data between tests, so
 * tearDown deletes both legacy tables and stops a fixture.
 */
package de.torrotia.myhealth.submission.datastore

import android.net.Uri
import androidx.core.net.toFile
import de.torrotia.commons.billmanagement.BillSubmissionFixture
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionNotFoundException
import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmission
import de.torrotia.myhealth.submission.datastore.data.legacy.model.LegacySubmissionContract
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bills' start-up step (SubmissionDatastoreInitializationCommand): old Realm bills imported, orphaned page folders removed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SubmissionDatastoreStartUpTest {

    @get:Rule
    val backend = StubBackend()

    /** Realm.init keeps the first test's application, so the store outlives each test: leave it empty (and no deep links behind). */
    @After
    fun tearDown() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.delete(LegacySubmission::class.java); it.delete(LegacySubmissionContract::class.java) }
        }
        BillSubmissionFixture(backend).stop()
    }

    /**
     * Creates bill/<identifier> in internal storage with a three-byte page file; only the file's
     * existence is checked later, never its content.
     */
    private fun pageFolder(identifier: String): File =
        backend.app.foundation.internalStorageManager.getFile("bill${File.separator}$identifier").apply {
            mkdirs()
            File(this, "page.jpg.enc").writeBytes(byteArrayOf(1, 2, 3))
        }

    /**
     * Builds an unsaved legacy bill with an empty page list, then adds one page URI pointing into
     * a folder named after the record's own id, so each legacy bill has its folder on disk.
     */
    private fun legacyBill(status: String, name: String) = LegacySubmission(
        pages = RealmList(),
        contract = LegacySubmissionContract("KV-1001-01", "KV", "Krankenvollversicherung", "BARMER"),
        status = status,
        partnerId = "1001"
    ).apply {
        defaultName = "Rechnung"
        this.name = name
        pages.add(Uri.fromFile(File(pageFolder(id), "page.jpg.enc")).toString())
    }

    @Test
    fun oldBillsAreImportedAndOrphanedPageFoldersRemoved() {
        val sent = legacyBill("SENT", "Zahnarzt")
        val inProgress = legacyBill("IN_PROGRESS", "Apotheke")
        // ARCHIVED is a status the import does not map, as the assertion below shows.
        val unknown = legacyBill("ARCHIVED", "Brille")
        // copyToRealmOrUpdate inserts each record or overwrites it by primary key, so the three
        // records are in Realm before start-up runs.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { listOf(sent, inProgress, unknown).forEach(it::copyToRealmOrUpdate) }
        }
        // A folder with a fresh random name that no record points to.
        val orphan = pageFolder(UUID.randomUUID().toString())

        // start() runs the start-up step. The next line builds another fixture instance only to
        // reach the datastore.
        BillSubmissionFixture(backend).start()

        val datastore = BillSubmissionFixture(backend).datastore
        with(datastore.retrieveSubmission(sent.id)) {
            assertEquals(LocalSubmissionStatus.SENT, status)
            assertEquals("Zahnarzt", name)
            assertEquals("KV-1001-01", contract!!.insuranceNumber)
            // The page URIs carry over unchanged, so the files stay where the old app put them.
            assertEquals(sent.pages.toList(), pages)
            assertTrue(isMigratedFromRealm)
        }
        // a transmission the old app never finished counts as failed; an unknown status is not taken over
        assertEquals(LocalSubmissionStatus.ERROR, datastore.retrieveSubmission(inProgress.id).status)
        assertThrows(SubmissionNotFoundException::class.java) { datastore.retrieveSubmission(unknown.id) }
        // the imported bills' folders stay (the unknown one is still in Realm), the orphaned one goes
        assertFalse(orphan.exists())
        // Each bill's single page file still exists, the unmapped one included, because its record
        // stays in Realm.
        assertTrue(listOf(sent, inProgress, unknown).all { Uri.parse(it.pages.single()).toFile().exists() })
    }
}
