/*
 * Tests the inbox at two levels. InboxTest and InboxActivationWithoutMailTest drive
 * InboxListViewModel and InboxViewerViewModel directly against the StubBackend rule, after
 * resetting and configuring the list and viewer modules' own ConfigurationCenters. One of those
 * tests also opens ViewerActivity. InboxQuestionTest and InboxWithoutMailQuestionTest start the
 * whole MyHealthApplication through the AppStart rule and walk its screens through Host. Each test
 * passes through activation first, via activatedList, activateInbox or a direct enableInbox call.
 */
package de.torrotia.myhealth.inbox

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity
import com.github.barteksc.pdfviewer.PDFView
import de.torrotia.mobile.AppStart
import de.torrotia.mobile.Host
import de.torrotia.testsupport.ResumedScreens
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity
import de.torrotia.myhealth.inbox.viewer.presentation.ui.ViewerActivity
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.experimental.LazyApplication
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.presentation.InboxUiState
import de.torrotia.myhealth.inbox.list.presentation.command.InboxListConfigurationCommand
import de.torrotia.myhealth.inbox.list.presentation.viewmodel.InboxListViewModel
import de.torrotia.myhealth.inbox.viewer.presentation.ViewerResultLauncher
import de.torrotia.myhealth.inbox.viewer.presentation.command.InboxViewerConfigurationCommand
import de.torrotia.myhealth.inbox.viewer.presentation.model.DownloadContext
import de.torrotia.myhealth.inbox.viewer.presentation.viewModel.InboxViewerViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import de.torrotia.myhealth.inbox.list.common.ConfigurationCenter as ListCenter
import de.torrotia.myhealth.inbox.viewer.common.ConfigurationCenter as ViewerCenter
import de.torrotia.myhealth.inbox.list.R as ListR
import de.torrotia.myhealth.inbox.viewer.R as ViewerR

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class InboxTest {

    @get:Rule
    val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = runBlocking {
        ListCenter.component = null
        ViewerCenter.component = null
        InboxListConfigurationCommand(backend.app, backend.app).execute()
        InboxViewerConfigurationCommand(backend.app, backend.app).execute()
    }

    /**
     * Polls the ui state until it has the wanted class and, for Disabled, is not still loading.
     * Any other class passes the null-safe check, because null is not true. The cast then returns
     * the state typed.
     */
    private fun <T : InboxUiState> InboxListViewModel.await(type: Class<T>): T =
        awaitMain { uiState.takeIf { type.isInstance(it) && (it as? InboxUiState.Disabled)?.isLoading != true }?.let(type::cast) }

    /**
     * Sorting by documentId makes the order independent of how the list splits into sections, so
     * doc-1001-1 always comes before doc-1001-2.
     */
    private fun InboxListViewModel.documents(): List<InboxDocument> =
        await(InboxUiState.List::class.java).sections.flatMap { it.items }.sortedBy { it.documentId }

    /** Opens the list and activates the inbox, as the disabled screen's confirmation does. */
    private fun activatedList() = InboxListViewModel().apply {
        // Waiting for Disabled first means enableInbox is only called once the first load has
        // settled on the disabled screen.
        await(InboxUiState.Disabled::class.java)
        enableInbox()
    }

    @Test
    fun activationShowsTheDocumentList() {
        val documents = activatedList().documents()

        assertEquals(listOf("doc-1001-1", "doc-1001-2"), documents.map { it.documentId })
        assertTrue(documents.all { it.isUnread })
        assertEquals("Leistungsabrechnung März", documents[0].title)
    }

    @Test
    fun documentSavedFromTheViewerIsMarkedReadAndAnUnsavedOneIsNot() {
        activatedList().documents()
        val viewer = InboxViewerViewModel()
        viewer.loadDocument("doc-1001-1")
        val pdf = awaitMain { (viewer.byteArrayStream.value as? UiState.Success)?.value }
        // The first four bytes of the loaded document are the PDF file header.
        assertEquals("%PDF", String(pdf, 0, 4))

        // The save dialog is cancelled (no target): nothing is marked read.
        viewer.writePdfDocument(backend.app.contentResolver, null, DownloadContext.FORCE, "doc-1001-1") {}
        // A fresh InboxListViewModel reloads the list instead of reusing the one that activated
        // the inbox.
        assertTrue(InboxListViewModel().documents().all { it.isUnread })

        val target = File(backend.app.cacheDir, "saved.pdf")
        var saved = false
        viewer.writePdfDocument(backend.app.contentResolver, Uri.fromFile(target), DownloadContext.FORCE, "doc-1001-1") { saved = true }
        // saved turns true only inside the callback; takeIf keeps awaitMain waiting while it is
        // false.
        awaitMain { saved.takeIf { it } }

        assertArrayEquals(pdf, target.readBytes())
        // In sorted order doc-1001-1 comes first, so only the saved document turned read.
        assertEquals(listOf(false, true), InboxListViewModel().documents().map { it.isUnread })
    }

    @Test
    fun theViewerShowsTheDocumentsPageAndItsDownloadOffersTheSaveAs() {
        backend.signInToKit()
        activatedList().documents()
        val viewer = Robolectric.buildActivity(ViewerActivity::class.java, ViewerResultLauncher.createIntent(backend.app,
            ViewerResultLauncher.Parameter("doc-1001-1", "Leistungsabrechnung März", isDocumentUnread = true))).setup().get()

        // the stand-in server's one A4 page, behind the unread document's dialog (no error screen in its place)
        val pdf = awaitMain { viewer.window.decorView.pdfView()?.takeIf { it.pageCount > 0 } }
        assertEquals(1, pdf.pageCount)
        // 842f / 595f is about 1.415, compared with a tolerance of 0.01.
        assertEquals(842f / 595f, pdf.getPageSize(0).height / pdf.getPageSize(0).width, 0.01f)

        // Tapping download asks for a save target through a result launch instead of writing a
        // file; the suggested title is the document title plus ".pdf".
        compose.onNodeWithText(viewer.getString(ViewerR.string.common_label_download), ignoreCase = true).performClick()
        val saveAs = shadowOf(viewer).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, saveAs.action)
        assertEquals("Leistungsabrechnung März.pdf", saveAs.getStringExtra(Intent.EXTRA_TITLE))
    }

    /**
     * Depth-first search: returns this view if it is a PDFView, otherwise the first match among a
     * ViewGroup's children in order, or null.
     */
    private fun View.pdfView(): PDFView? = this as? PDFView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.pdfView() }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class InboxActivationWithoutMailTest {

    @get:Rule
    val backend = StubBackend(user = "max")

    @Test
    fun activationWithoutAMailAddressAsksForOne() {
        ListCenter.component = null
        runBlocking { InboxListConfigurationCommand(backend.app, backend.app).execute() }
        val viewModel = InboxListViewModel()
        // Waits for the disabled screen before asking for activation, as activatedList does.
        awaitMain { viewModel.uiState as? InboxUiState.Disabled }
        viewModel.enableInbox()

        // Polls until the Disabled state carries a failure, then checks its kind.
        val state = awaitMain { (viewModel.uiState as? InboxUiState.Disabled)?.failure }
        assertTrue(state is InboxUiState.Disabled.ActivationFailure.MailAddressMissing)
    }
}

/**
 * The inbox's questions as the user meets them, from the launcher ([AppStart]) and signed in
 * through onboarding: Cancel closes each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class InboxQuestionTest {

    @get:Rule
    val start = AppStart()

    @Test
    fun cancelOnTheViewersDownloadQuestionClosesTheDocument() {
        val host = start.host
        val inbox = activateInbox(host)
        // host.tap reports whether it tapped the text; takeIf keeps waiting until the document row
        // is shown and tapped.
        host.await { host.tap("Leistungsabrechnung März").takeIf { it } }
        val viewer = host.await { host.top as? ViewerActivity }
        // The viewer's question dialog is recognised by its title among the texts on screen.
        host.await { host.texts().takeIf { viewer.getString(ViewerR.string.dialog_title_inbox_viewer) in it } }
        check(host.tap(viewer.getString(ViewerR.string.common_label_cancel)))
        // Cancel closes the viewer, so the same inbox activity is back on top.
        host.await { host.top?.takeIf { it == inbox } }
    }
}

/** Signs in, opens the inbox and asks to activate it. */
private fun activateInbox(host: Host): InboxListActivity {
    host.launch(InboxListActivity.createLaunchIntent(host.signInThroughOnboarding()))
    // Waits until the inbox list is the top activity, then keeps trying the activate label until a
    // tap succeeds.
    val inbox = host.await { host.top as? InboxListActivity }
    host.await { host.tap(inbox.getString(ListR.string.label_inbox_activate)).takeIf { it } }
    return inbox
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class InboxWithoutMailQuestionTest {

    @get:Rule
    val start = object : AppStart() {
        // the stand-in server signs in the seed's first user: here the one without a mail address
        override fun before() {
            // The seed path is relative to the working directory, one level below the directory
            // that holds stubs.
            val seed = JSONObject(File("../stubs/server/seed.json").readText())
            val users = seed.getJSONArray("users")
            // sortedBy on a Boolean puts false before true, and the sort is stable, so "max" moves
            // to the front while the other users keep their order: [a, max, b] becomes [max, a,
            // b].
            seed.put("users", JSONArray((0 until users.length()).map { users.getJSONObject(it) }.sortedBy { it.getString("username") != "max" }))
            // The rewritten seed goes to a temp file whose path is set as a system property only
            // around super.before() and cleared right after, so it stays out of later tests.
            System.setProperty("stub.server.seed", File.createTempFile("seed", ".json").apply { writeText(seed.toString()) }.path)
            super.before()
            System.clearProperty("stub.server.seed")
        }
    }

    @Test
    fun cancelOnTheMissingMailQuestionClosesIt() {
        val host = start.host
        val inbox = activateInbox(host)
        val question = inbox.getString(ListR.string.label_inbox_no_mail_address_title)
        host.await { host.texts().takeIf { question in it } }
        check(host.tap(inbox.getString(ListR.string.common_label_cancel)))
        // After Cancel the missing-mail question is gone and the activation title is shown again.
        host.await { host.texts().takeIf { question !in it && inbox.getString(ListR.string.label_inbox_activate_title) in it } }
    }

    private val resumed = ResumedScreens()

    @Test
    fun activationIsAskedAgainAfterTheContactPage() {
        val host = start.host
        val inbox = activateInbox(host)
        val question = inbox.getString(ListR.string.label_inbox_no_mail_address_title)
        host.await { host.texts().takeIf { question in it } }
        // The question's button leads out of the app; the wait ends once host.otherApp is
        // non-null.
        check(host.tap(inbox.getString(ListR.string.label_inbox_no_mail_address_button_title)))
        host.await { host.otherApp }
        // Recording starts before back is pressed, so the sign-in screen resumed on the way back
        // is captured.
        resumed.record()
        host.back()
        // signed in again behind the kit's page, the inbox asks the server again: the address is still missing
        host.await { resumed.screens.firstOrNull { it is UserAuthenticationActivity } }
        // The question is asked again on the same inbox activity instance.
        host.await { host.texts().takeIf { host.top == inbox && question in it } }
    }
}
