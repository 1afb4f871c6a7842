/*
 * Configures back training against a StubBackend rule, then tests its view models and its screen.
 * The view model tests load and log a subscription, and check that the onboarding-completed flag
 * survives into a new instance. The screen tests sign in to the kit, create BackTrainingActivity,
 * tap its buttons past a double-tap guard and inspect the intent it starts. That intent is either
 * a link into the partner app carrying a token, or a store link when the app is not installed. The
 * token's claims are read by Base64-decoding its middle segment.
 */
package de.torrotia.myhealth.backtraining

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import android.view.View
import de.torrotia.myhealth.backtraining.R
import de.torrotia.myhealth.backtraining.common.ConfigurationCenter
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingConfigurationCommand
import de.torrotia.myhealth.backtraining.presentation.ui.BackTrainingActivity
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.putDeepLink
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowSystemClock

/**
 * Back training: the screen hands a token with the partner scope to the partner app the server names, or opens
 * that app's store page when it is missing; the subscription is logged; onboarding until completed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BackTrainingTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        // The component is static, so it is cleared to make the command build one for this
        // backend's app.
        ConfigurationCenter.component = null
        BackTrainingConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun subscriptionIsLoggedAtTheServer() {
        // the screen hands off even when the log fails, so the log is checked here
        val subscription = BackTrainingSubscriptionViewModel().also { ConfigurationCenter.component!!.inject(it) }
        // The INIT subscription is loaded first. The stream's value stays null until a Result
        // arrives, and awaitMain waits for that.
        subscription.loadBackTrainingSubscription(SubscriptionType.INIT)
        awaitMain { subscription.subscriptionStream.value }.getOrThrow()
        var logged: Result<Unit>? = null
        // The callback receives the log's Result, and getOrThrow fails the test with any error it
        // holds.
        subscription.logSubscription(SubscriptionType.INIT) { logged = it }
        awaitMain { logged }.getOrThrow()
    }

    @Test
    fun onboardingIsShownOnlyUntilCompleted() {
        val viewModel = BackTrainingViewModel().also { ConfigurationCenter.component!!.inject(it) }
        // A newly injected instance starts with onboarding not completed.
        assertTrue(!viewModel.isOnboardingCompleted())
        viewModel.setOnboardingCompleted()
        // A second, separately injected view model sees the flag, so completion is kept outside
        // the instance that set it.
        assertTrue(BackTrainingViewModel().also { ConfigurationCenter.component!!.inject(it) }.isOnboardingCompleted())
    }

    // The screen, behind the sign-in gate

    /** The partner app, as the server's app information names it, installed with its link scheme. */
    private fun installPartnerApp() {
        // The VIEW filter lets the partner link's scheme resolve to this activity, and the
        // MAIN/LAUNCHER filter makes the package look like a launchable app.
        val activity = ComponentName(PARTNER, "$PARTNER.Main")
        shadowOf(backend.app.packageManager).run {
            addActivityIfNotPresent(activity)
            addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("kaiahealth-msk-eu") })
            addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    private fun tap(activity: Activity, id: Int) {
        // awaitMain returns once findViewById finds the button, since the screen may still be
        // switching layouts.
        val button = awaitMain { activity.findViewById<View>(id) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the buttons' double-tap guard
        button.performClick()
    }

    /**
     * The token's dot-separated second segment, the payload of a JWT, is decoded with URL-safe
     * Base64 into its claims text.
     */
    private fun claims(token: String) = String(Base64.decode(token.split('.')[1], Base64.URL_SAFE))

    @Test
    fun firstStartShowsOnboardingThenHandsTheTokenToThePartnerApp() {
        backend.signInToKit()
        installPartnerApp()
        // setup() takes the activity through to resumed, so its gate and first layout are done
        // before the taps.
        val activity = Robolectric.buildActivity(BackTrainingActivity::class.java).setup().get()
        // On first start the onboarding submit must be tapped before the main submit is available.
        tap(activity, R.id.uiBackTrainingOnboardingSubmit)
        tap(activity, R.id.uiBackTrainingSubmit)

        val handOff = awaitMain { shadowOf(activity).nextStartedActivity }
        val link = handOff.data!!
        // The query is cleared, so only scheme, host and path are compared here, and the
        // parameters are checked one by one below.
        assertEquals("kaiahealth-msk-eu://subscribe/huk", link.buildUpon().clearQuery().build().toString())
        assertEquals("initial", link.getQueryParameter("type"))
        // A text search is enough: the scope name only has to appear somewhere in the claims.
        assertTrue(claims(link.getQueryParameter("token")!!).contains("backtraining"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, handOff.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun extendLinkRenewsAndOpensTheStorePageWhenThePartnerAppIsMissing() {
        backend.signInToKit()
        // The extend deep link makes the screen send type=renew instead of initial.
        val intent = Intent(backend.app, BackTrainingActivity::class.java).putDeepLink(DeepLinkRoot.BackTraining.Extend.value)
        val activity = Robolectric.buildActivity(BackTrainingActivity::class.java, intent).setup().get()
        // No partner app is installed in this test, so the hand-off falls back to the store page.
        tap(activity, R.id.uiBackTrainingSubmit)

        val store = awaitMain { shadowOf(activity).nextStartedActivity }.data!!
        // Cutting at the first & leaves the store URL and the package id, and the referrer is
        // checked separately.
        assertEquals("market://details?id=$PARTNER", store.toString().substringBefore('&'))
        val referrer = store.getQueryParameter("referrer")!!
        // The token is cut out of the referrer, so the whole referrer can be compared with that
        // token put back in.
        val token = referrer.substringAfter("token=").substringBefore('&')
        assertEquals("partner=huk&token=$token&type=renew", referrer)
        assertTrue(claims(token).contains("backtraining"))
        assertTrue(activity.isFinishing)
    }

    private companion object {
        /**
         * The package that installPartnerApp registers and the store link is expected to name.
         */
        const val PARTNER = "com.example.backtraining"
    }
}
