/*
 * Opens BillSubmissionActivity directly with one cached page and a contract, then operates its
 * Compose screen through the semantics tree, collected from the activity's views. Taps and waits
 * go through frames, which moves the main looper's clock forward so Compose draws and runs its
 * effects. One test saves a new draft and checks both the parsed result and the datastore. The
 * other agrees to the partner consent for an ARK contract and looks for its status icon on the
 * summary.
 */
package de.torrotia.commons.billmanagement

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.ui.BillSubmissionResultLauncher
import de.torrotia.commons.billmanagement.presentation.ui.activity.BillSubmissionActivity
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.signInToKit
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The summary screen itself (BillSubmissionActivity as the list opens it for new pages): its save button, the partner consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BillSubmissionActivityTest {

    /**
     * Order 0 makes the backend the outer rule, so it is running before the fixture's before()
     * uses its app.
     */
    @get:Rule(order = 0)
    val backend = StubBackend()

    /**
     * Starts the bill module and the datastore for each test, and clears the deep links
     * afterwards.
     */
    @get:Rule(order = 1)
    val bills = BillSubmissionFixture(backend)

    /**
     * Runs after both rules have started, which the kit sign-in needs.
     */
    @Before
    fun setUp() = backend.signInToKit()

    private fun open(contract: SubmissionContractEntity): BillSubmissionActivity {
        // One page, encrypted in the acquisition cache, as the camera stores it.
        val pages = ArrayList(bills.cachedPages(1))
        // No identifier is passed, so the screen opens as a new summary for these pages.
        val intent = BillSubmissionResultLauncher.createIntent(backend.app, BillSubmissionResultLauncher.Parameter(pages, null, contract))
        return Robolectric.buildActivity(BillSubmissionActivity::class.java, intent).setup().get()
    }

    /**
     * Collects every semantics node depth first, from each Compose root found under this
     * activity's decor view. Views in other windows are not searched.
     */
    private fun Activity.nodes(): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { out ->
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun walk(view: View) {
            // A Compose root contributes its whole semantics tree.
            if (view is RootForTest) walk(view.semanticsOwner.rootSemanticsNode)
            // Plain view groups are walked so that nested Compose roots are found.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
    }

    /** Taps the enabled button labelled [label] (shown in capitals) once the screen shows it. */
    private fun Activity.tap(label: Int) {
        val text = getString(label)
        // Retried until a match appears. The first search wants the text on the clickable, enabled
        // node itself; the second wants it on a direct child of one.
        frames {
            nodes().firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true &&
                    SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config
            } ?: nodes().firstOrNull { node ->
                SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config &&
                    node.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.any { it.text.equals(text, ignoreCase = true) } == true }
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Like awaitMain, with the clock moving on so that Compose draws frames and runs its effects. */
    private fun <T : Any> frames(condition: () -> T?): T {
        // Up to 1000 rounds, each moving the clock 20 ms, about 20 seconds of screen time.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            condition()?.let { return it }
            // The real-time pause gives background threads time to deliver work to the main
            // looper.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Reads the result this screen has set, through the launcher's own parser.
     */
    private fun BillSubmissionActivity.result() = BillSubmissionResultLauncher.parseResult(shadowOf(this).resultCode, shadowOf(this).resultIntent)

    @Test
    fun savingANewDraftKeepsItWithoutHandingItToTheListToSend() {
        // KV-1001-01 is one of the backend's contracts.
        val summary = open(bills.contract("KV-1001-01"))

        summary.tap(R.string.label_bill_submission_draft_cancel_dialog_button_save)

        // takeIf keeps the wait going until the screen finishes.
        frames { summary.isFinishing.takeIf { it } }
        // saved, and no identifier for the list to send
        assertNull((summary.result() as BillSubmissionResultLauncher.Result.Success).identifier)
        // The saved draft holds the single page the screen was opened with.
        assertEquals(1, bills.datastore.retrieveSubmission(summary.billSubmissionEntity!!.identifier).pages.size)
    }

    /** Scrolls the summary's list to the partner consent row, its fifth item. */
    private fun Activity.scrollToConsent() =
        frames { nodes().firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(4) }

    @Test
    fun anAgreedPartnerConsentShowsOnTheSummary() {
        // An ARK contract is used here, for which the summary shows the partner consent row.
        val summary = open(bills.contract("ARK-1001-01"))

        summary.scrollToConsent()
        // Opens the consent question from its row.
        summary.tap(R.string.label_bill_barmer_consent)
        // Agrees, which returns to the summary.
        summary.tap(R.string.label_bill_submission_button_corporation_partner_agreed)

        // back on the summary, the row shows the answer by its status icon
        summary.scrollToConsent()
        val allowed = summary.getString(R.string.label_bill_submission_corporation_partner_consent_allowed)
        // Passes once any node's content description contains the allowed text.
        frames { summary.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(allowed) == true } }
    }
}
