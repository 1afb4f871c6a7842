/*
 * Checks deep links in a signed-in app under Robolectric, each test starting from the rule's
 * sign-in. The first test resolves each link through the package manager to its single handling
 * activity, creates that activity with the link, and checks which screen it starts, what it passes
 * on, and that it finishes. The other two tests work through the host's screen: one taps the inbox
 * entry on the main screen and returns with back, and the other hands a link to the running main
 * screen as a new intent.
 */
package de.torrotia.mobile.presentation

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.getDeepLink
import de.torrotia.myhealth.navigation.presentation.extensions.putDeepLink
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Each huk-digs link as the system hands it to the app: the manifest's intent filter picks the
 * navigation activity, which routes the link (resolvers registered by the modules' configuration
 * at the app's start) to its screen, the link passed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkTest {

    @get:Rule
    val signedIn = SignedInApp()


    @Test
    fun eachDeepLinkRootReachesItsScreen() {
        signedIn.signIn()
        val app = signedIn.app
        // The document link carries the id "doc-1", so the id handed on can be checked below.
        val document = DeepLinkRoot.Inbox.Document.buildDeepLink("doc-1").value
        // Maps each link to the class name of the screen it must start; both inbox links start the
        // same list screen, and three links lead back to MainActivity.
        val screens = mapOf(
            DeepLinkRoot.Inbox.List.value to "de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity",
            document to "de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity",
            DeepLinkRoot.Authentication.Callback.value to "de.torrotia.mobile.presentation.ui.MainActivity",
            DeepLinkRoot.Account.ContractLink.value to "de.torrotia.mobile.presentation.ui.MainActivity",
            DeepLinkRoot.Account.Unlock.value to "de.torrotia.mobile.presentation.ui.MainActivity",
            DeepLinkRoot.Submission.List.value to "de.torrotia.commons.billmanagement.presentation.ui.activity.SubmissionListActivity",
            DeepLinkRoot.Submission.Assistant.value to "de.torrotia.commons.billmanagement.presentation.ui.activity.BillCreationActivity",
            DeepLinkRoot.BackTraining.Extend.value to "de.torrotia.myhealth.backtraining.presentation.ui.BackTrainingActivity",
        )
        for ((link, screen) in screens) {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            // single() fails the test when no activity or more than one activity claims the link.
            val handler = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
            // Makes the intent explicit on the resolved handler, as the system delivers it.
            view.setClassName(app, handler.name)
            // Only create() runs, because the router starts its target and finishes during
            // creation.
            val navigation = Robolectric.buildActivity(Class.forName(handler.name).asSubclass(android.app.Activity::class.java), view).create().get()

            // nextStartedActivity removes the intent from the application's queue, so each pass
            // reads only what this link's router started.
            val started = shadowOf(app).nextStartedActivity
            // The link is the assertion message, so a failure names the link.
            assertEquals(link, screen, started?.component?.className)
            // the document's link hands its id on to the inbox, the others themselves
            if (link == document) assertEquals("doc-1", started.getStringExtra("DOCUMENT_ID")) else assertEquals(link, started.getDeepLink()?.value)
            assertEquals(link, true, navigation.isFinishing)
        }
    }

    @Test
    fun aLinkRightAfterSignInOpensItsScreenAndBackReturnsToTheMainScreen() {
        val host = signedIn.host
        // signIn returns the main screen instance, which is compared by identity at the end.
        val main = signedIn.signIn()
        host.await { host.texts().takeIf { "Postfach" in it } }
        host.tap("Postfach")
        host.await { host.top as? InboxListActivity }
        host.back()
        // The === check requires back to return to the same main instance, not a recreated one.
        host.await { host.top?.takeIf { it === main } }
    }

    @Test
    fun aLinkHandedToTheRunningMainScreenOpensItsScreen() {
        val host = signedIn.host
        val main = signedIn.signIn()
        // the main screen (single task) already runs, so the system hands it the splash's intent with the link as a new intent
        val link = Intent(signedIn.app, MainActivity::class.java).putDeepLink(DeepLinkRoot.Inbox.List.value)
        // Calls onNewIntent on the existing instance, so no new activity is built.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
        host.await { host.top as? InboxListActivity }
    }
}
