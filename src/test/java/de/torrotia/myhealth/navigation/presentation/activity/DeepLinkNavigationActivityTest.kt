/*
 * Checks how the deep link navigation activity dispatches a link: it must finish at once and start
 * the activity registered for the link's root, or start nothing when none is registered. Setup
 * configures navigation with a provider whose mode reads the mutable field on each access, so a
 * test can switch to indirect mode after setup. Two roots get local Activity classes as targets.
 * open launches the activity with the link in its intent and returns the intent it started.
 */
package de.torrotia.myhealth.navigation.presentation.activity

import android.app.Application
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import de.torrotia.myhealth.navigation.common.DeepLinkMode
import de.torrotia.myhealth.navigation.common.DeepLinkModeProvider
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.command.NavigationConfigurationCommand
import de.torrotia.myhealth.navigation.presentation.extensions.getDeepLink
import de.torrotia.myhealth.navigation.presentation.extensions.putDeepLink
import de.torrotia.myhealth.navigation.presentation.extensions.registerActivity
import de.torrotia.myhealth.navigation.presentation.model.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkNavigationActivityTest {

    /**
     * Empty activities serve only as targets whose class names the assertions compare.
     */
    class InboxListActivity : Activity()
    class SubmissionListActivity : Activity()
    class RedirectActivity : Activity()

    /**
     * Read through the provider's getter on each access; Direct unless a test changes it.
     */
    private var mode: DeepLinkMode = DeepLinkMode.Direct

    @Before
    fun setUp() {
        NavigationConfigurationCommand(object : DeepLinkModeProvider {
            // A getter rather than a stored value, so an assignment made after setup still takes
            // effect.
            override val deepLinkMode get() = mode
        }).executeBlocking()
        DeepLinkRoot.Inbox.List.registerActivity<InboxListActivity>()
        DeepLinkRoot.Submission.List.registerActivity<SubmissionListActivity>()
    }

    private fun open(deepLink: DeepLink): Intent? {
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeepLinkNavigationActivity::class.java)
            .putDeepLink(deepLink)
        val activity = Robolectric.buildActivity(DeepLinkNavigationActivity::class.java, intent).create().get()
        // Required for every link, including one that starts nothing.
        assertTrue(activity.isFinishing)
        // Null when the activity started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachDeepLinkTypeReachesItsRegisteredResolver() {
        // Every link type, whatever it is, must reach the same registered activity, and the
        // forwarded intent carries the link as INTERNAL.
        for (type in DeepLink.Type.entries) {
            val started = open(DeepLink(type, DeepLinkRoot.Submission.List.value))!!
            // The type's name is the failure message, naming the type that went wrong.
            assertEquals(type.name, SubmissionListActivity::class.java.name, started.component?.className)
            assertEquals(DeepLinkRoot.Submission.List.value, started.getDeepLink(DeepLink.Type.INTERNAL)?.value)
        }
        val inbox = open(DeepLink(DeepLink.Type.EXTERNAL, DeepLinkRoot.Inbox.List.value))!!
        assertEquals(InboxListActivity::class.java.name, inbox.component?.className)
    }

    @Test
    fun indirectModeSendsTheLinkThroughTheRedirect() {
        // The lambda builds the intent to start; here it wraps the unchanged link in an intent for
        // RedirectActivity.
        mode = DeepLinkMode.Indirect { context, deepLink -> Intent(context, RedirectActivity::class.java).putDeepLink(deepLink) }

        val started = open(DeepLink(DeepLink.Type.SHORTCUT, DeepLinkRoot.Inbox.List.value))!!

        assertEquals(RedirectActivity::class.java.name, started.component?.className)
        // In indirect mode the link keeps its SHORTCUT type, unlike the direct path, which re-tags
        // it INTERNAL.
        assertEquals(DeepLinkRoot.Inbox.List.value, started.getDeepLink(DeepLink.Type.SHORTCUT)?.value)
    }

    @Test
    fun linkWithoutResolverStartsNothing() {
        // BackTraining.Extend has no activity registered in setup.
        assertNull(open(DeepLink(DeepLink.Type.INTERNAL, DeepLinkRoot.BackTraining.Extend.value)))
    }
}
