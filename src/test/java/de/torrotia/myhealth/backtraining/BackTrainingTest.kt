package de.torrotia.myhealth.backtraining

import android.util.Base64
import de.torrotia.myhealth.backtraining.common.ConfigurationCenter
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingConfigurationCommand
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Back training: a subscription token with the partner scope, the subscription logged, the partner app's identifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class BackTrainingTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        BackTrainingConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun subscribingGivesATokenForThePartnerAppAndItsIdentifier() {
        val subscription = BackTrainingSubscriptionViewModel().also { ConfigurationCenter.component!!.inject(it) }
        subscription.loadBackTrainingSubscription(SubscriptionType.INIT)
        val loaded = awaitMain { subscription.subscriptionStream.value }.getOrThrow()
        assertEquals(SubscriptionType.INIT.value, loaded.type)
        val claims = String(Base64.decode(loaded.token.split('.')[1], Base64.URL_SAFE))
        assertTrue(claims, "backtraining" in claims)

        var logged: Result<Unit>? = null
        subscription.logSubscription(SubscriptionType.INIT) { logged = it }
        awaitMain { logged }.getOrThrow()

        val app = BackTrainingViewModel().also { ConfigurationCenter.component!!.inject(it) }
        app.loadApplicationInformation()
        assertEquals("com.example.backtraining", awaitMain { app.applicationInformationStream.value }.getOrThrow().applicationIdentifier)
    }

    @Test
    fun onboardingIsShownOnlyUntilCompleted() {
        val viewModel = BackTrainingViewModel().also { ConfigurationCenter.component!!.inject(it) }
        assertTrue(!viewModel.isOnboardingCompleted())
        viewModel.setOnboardingCompleted()
        assertTrue(BackTrainingViewModel().also { ConfigurationCenter.component!!.inject(it) }.isOnboardingCompleted())
    }
}
