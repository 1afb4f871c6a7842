/*
 * Starts a StubServer, points the app's foundation at it and runs the user, auth kit and sign-in
 * configuration commands, leaving nobody signed in. It then creates an AccountActivationActivity
 * and checks the gate that runs before the screen's own setup. The gate clears the menu caches,
 * starts onboarding as a new cleared task and finishes the activity.
 */
package de.torrotia.myhealth.authkit.presentation.ui

import android.content.Intent
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.command.AuthKitConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import de.torrotia.testsupport.TestApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter as CiamKitCenter
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter as AuthKitCenter
import de.torrotia.myhealth.user.common.ConfigurationCenter as UserCenter

/** A feature screen opened with the app configured but nobody signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class FeatureActivityTest {

    private val app = ApplicationProvider.getApplicationContext<TestApplication>()
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        // Port 0 lets the server take any free port, and baseUrl() hands that address to the
        // foundation.
        server = StubServer.start(0)
        app.startFoundation(server.baseUrl())
        // The configuration centers hold their components and configuration statically, so they
        // are reset to keep values from an earlier test out of this one.
        UserCenter.component = null
        AuthKitCenter.component = null
        CiamKitCenter.component = null
        CiamKitCenter.configuration = null
        // as ModuleConfigurationExecutor does: the modules, then the sign-in kit's configuration
        UserConfigurationCommand(app, app).execute()
        // The auth kit is configured after the user module, as in the order the comment above
        // describes.
        AuthKitConfigurationCommand(app, app).execute()
        AuthenticationConfigurationCommand().execute()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun withoutASignedInUserItClearsTheMenusOpensOnboardingInAFreshTaskAndCloses() {
        // the kit answers that nobody is signed in (it does not fail)
        assertFalse(AuthenticationWrapper.isLoginSessionActive())
        // Only create() is run, because the gate acts during onCreate, before any later lifecycle
        // step.
        val activity = Robolectric.buildActivity(AccountActivationActivity::class.java, Intent(app, AccountActivationActivity::class.java)).create().get()

        // executedActions records the actions the app was asked to run, and exactly one
        // cache-clearing action is expected.
        assertEquals(listOf(FeatureAction.Menu.CLEAR_ALL_MENU_CACHES), app.executedActions)
        val next = shadowOf(activity).nextStartedActivity
        // Onboarding is started through an action named after the Feature.Onboarding class, not
        // through an explicit component.
        assertEquals(Feature.Onboarding::class.java.simpleName, next.action)
        // Both flags are compared exactly, so onboarding replaces the whole task rather than
        // stacking on it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(activity.isFinishing)
        // the screen's own setup never ran
        assertEquals(0, activity.findViewById<ViewGroup>(android.R.id.content).childCount)
    }
}
