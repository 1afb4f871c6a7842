/*
 * Runs the page gallery of a saved draft under Robolectric. A draft is first loaded through the
 * summary's view model, then handed to BillSubmissionGalleryActivity in
 * BillGalleryResultLauncher's intent, and the result is read back with parseResult. Pages are
 * reordered by calling the action bar strip's drag callback directly, and deleted through the
 * toolbar menu and the dialog found by its tag. Once the pager has pages, the main looper is idled
 * for a second so that its posted settling has run before any user action. The second test
 * recreates the activity while the delete dialog is open.
 */
package de.torrotia.commons.billmanagement

import android.os.Looper
import de.torrotia.commons.billmanagement.presentation.dialog.BillSubmissionPageDeleteDialog
import de.torrotia.commons.billmanagement.presentation.ui.BillGalleryResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillSubmissionGalleryActivity
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.UiStateBillSubmission
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryActionBarRecycler
import de.torrotia.myhealth.imagegallery.presentation.view.GalleryViewPager
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.signInToKit
import de.torrotia.testsupport.awaitMain
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.torrotia.myhealth.imagegallery.R as GalleryR

/** The page gallery of a draft (BillSubmissionGalleryActivity, opened from the summary's page strip). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BillSubmissionGalleryTest {

    /**
     * Order 0 makes StubBackend the outer rule, so it is set up before, and torn down after, the
     * fixture that is built on it.
     */
    @get:Rule(order = 0)
    val backend = StubBackend()

    @get:Rule(order = 1)
    val bills = BillSubmissionFixture(backend)

    /**
     * JUnit runs this inside both rules, so each test starts signed in.
     */
    @Before
    fun setUp() = backend.signInToKit()

    @Test
    fun pagesReorderedAndOneDeletedComeBackToTheSummary() {
        val entity = draftAsTheSummaryLoadsIt(pageCount = 3)
        // Destructuring takes the first three pages; with pageCount = 3 that is the whole list, in
        // its saved order.
        val (first, second, third) = entity.pages
        val intent = BillGalleryResultLauncher.createIntent(backend.app, BillGalleryResultLauncher.Parameter(entity, 0))
        val activity = Robolectric.buildActivity(BillSubmissionGalleryActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<GalleryViewPager>(GalleryR.id.uiViewPagerGallery)
        val strip = activity.findViewById<GalleryActionBarRecycler>(GalleryR.id.uiActionBarGallery)
        // awaitMain retries until its block is non-null; takeIf turns an adapter with a count of 0
        // into null, so the wait goes on until the pages are in.
        assertEquals(3, awaitMain { pager.adapter?.count?.takeIf { it > 0 } })
        // the pager's settling on its first page (posted 100 ms on) is long over when the user acts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the first page is dragged one place on: the pager follows it, showing it at its new place
        val dragged = awaitMain { strip.findViewHolderForAdapterPosition(0) }
        // onMove moves the holder at position 0 onto position 1, and clearView ends the drag, as
        // ItemTouchHelper does when the user lets go; both are needed before the state is checked.
        val drag = strip.DragItemTouchHelperCallback()
        drag.onMove(strip, dragged, strip.findViewHolderForAdapterPosition(1)!!)
        drag.clearView(strip, dragged)
        // Moving first from 0 to 1 gives [second, first, third], and the pager follows the dragged
        // page to index 1.
        assertEquals(listOf(second, first, third), activity.billSubmissionEntity!!.pages)
        assertEquals(1, pager.currentItem)

        // the page shown is deleted
        shadowOf(activity).clickMenuItem(R.id.uiToolbarActionDelete)
        // A missing fragment, or one of another type, becomes null through as?, so the wait
        // continues until the dialog is attached.
        val dialog = awaitMain { activity.supportFragmentManager.findFragmentByTag("BillSubmissionPageDeleteDialog") as? BillSubmissionPageDeleteDialog }
        dialog.onButtonSubmitClick()
        // Deleting the shown page (first, now at index 1) leaves two pages; waiting for that keeps
        // the back press from running before the deletion has landed.
        awaitMain { activity.billSubmissionEntity!!.pages.takeIf { it.size == 2 } }

        // The back press finishes the gallery with its result, which parseResult turns into
        // Result.Success carrying the edited page list [second, third].
        activity.onBackPressedDispatcher.onBackPressed()
        val result = BillGalleryResultLauncher.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(listOf(second, third), (result as BillGalleryResultLauncher.Result.Success).billSubmissionEntity!!.pages)
    }

    @Test
    fun aDeleteConfirmedAfterTheScreenIsRecreatedDeletesThePage() {
        val entity = draftAsTheSummaryLoadsIt(pageCount = 2)
        // Only the second page is named, because it is the one that should remain once the page on
        // screen, index 0, is deleted.
        val (_, second) = entity.pages
        val intent = BillGalleryResultLauncher.createIntent(backend.app, BillGalleryResultLauncher.Parameter(entity, 0))
        val controller = Robolectric.buildActivity(BillSubmissionGalleryActivity::class.java, intent).setup()
        awaitMain { controller.get().findViewById<GalleryViewPager>(GalleryR.id.uiViewPagerGallery).adapter?.count?.takeIf { it > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // the delete dialog is open when the screen turns; the user then confirms it
        shadowOf(controller.get()).clickMenuItem(R.id.uiToolbarActionDelete)
        awaitMain { controller.get().supportFragmentManager.findFragmentByTag("BillSubmissionPageDeleteDialog") }
        // recreate() destroys the activity with the dialog still shown and builds a new one; the
        // fragment manager restores the dialog, and its confirm has to act on the new activity's
        // entity.
        val activity = controller.recreate().get()
        awaitMain { activity.findViewById<GalleryViewPager>(GalleryR.id.uiViewPagerGallery).adapter?.count?.takeIf { it > 0 } }
        // The recreated pager settles again, so the same one-second idle is repeated before the
        // user acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = awaitMain { activity.supportFragmentManager.findFragmentByTag("BillSubmissionPageDeleteDialog") as? BillSubmissionPageDeleteDialog }
        dialog.onButtonSubmitClick()
        // With the pager back on index 0, the delete leaves only [second].
        assertEquals(listOf(second), awaitMain { activity.billSubmissionEntity!!.pages.takeIf { it.size == 1 } })
    }

    /** A saved draft with [pageCount] pages, as the summary loads it before it opens the gallery. */
    private fun draftAsTheSummaryLoadsIt(pageCount: Int): SubmissionEntity {
        // The fixture saves the draft; a fresh summary view model loads it with loadFromData =
        // true, and awaitMain waits for the Success state, so the gallery receives the entity
        // exactly as the summary holds it.
        val draft = bills.savedDraft(pageCount = pageCount)
        val summary = BillSubmissionOverviewViewModel()
        summary.loadBillSubmission(draft.identifier, loadFromData = true)
        return awaitMain { (summary.billSubmissionStream.value as? UiStateBillSubmission.Success)?.billSubmissionEntity }
    }
}
