/*
 * Covers the customer support module: fetching the support identifier, keeping it, placing it on a
 * global request header, and appending it to sent feedback. configure resets the module's
 * ConfigurationCenter and reruns its configuration command. The first test calls configure a
 * second time to act as a new app start. The header sits on HukFoundationConfiguration's shared
 * header provider, so tearDown removes it to keep it out of later tests.
 */
package de.torrotia.myhealth.customersupport

import de.torrotia.foundation.config.GlobalHeader
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.myhealth.customersupport.common.ConfigurationCenter
import de.torrotia.myhealth.customersupport.data.model.Feedback
import de.torrotia.myhealth.customersupport.presentation.command.CustomerSupportConfigurationCommand
import de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand
import de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class CustomerSupportTest {

    @get:Rule
    val backend = StubBackend()

    private fun configure() = runBlocking {
        ConfigurationCenter.component = null
        CustomerSupportConfigurationCommand(backend.app, backend.app).execute()
    }

    /**
     * Blocks on Dispatchers.IO until the initialization command returns the identifier.
     */
    private fun supportIdentifier() = runBlocking(Dispatchers.IO) { SupportIdentifierInitializationCommand().execute() }

    @Before
    fun setUp() = configure()

    @After
    fun tearDown() {
        HukFoundationConfiguration.headerProvider.removeHeader(GlobalHeader.SUPPORT_ID)
    }

    @Test
    fun supportIdentifierIsFetchedOnceKeptAndSentAsHeader() {
        val id = supportIdentifier()
        // Thirty-six characters of lowercase hex digits and hyphens is the length of a textual
        // UUID such as 123e4567-e89b-12d3-a456-426614174000.
        assertTrue(id.matches(Regex("[0-9a-f-]{36}")))
        assertEquals(id, HukFoundationConfiguration.headerProvider.headers[GlobalHeader.SUPPORT_ID])

        // The next start (a new component) reads it from the secured store, without the server.
        backend.server.stop()
        configure()
        assertEquals(id, supportIdentifier())
    }

    @Test
    fun feedbackIsSentWithTheSupportIdentifier() {
        val viewModel = FeedbackViewModel().also { ConfigurationCenter.component!!.inject(it) }
        val feedback = Feedback(message = "Die App gefällt mir.", name = "Erika Muster", email = "erika.muster@example.org")

        // The second argument is appended to the message; the expected text below shows it
        // followed by a line carrying the support identifier.
        viewModel.sendFeedback(feedback, "\nAndroid 15")

        // Waits until the result stream holds a value, then fails the test if that Result is a
        // failure.
        awaitMain { viewModel.getFeedbackSendResultStream().value }.getOrThrow()
        // sendFeedback rewrites the message of the same Feedback instance, so the test reads the
        // sent text from it. As the first test shows, the identifier is kept, so calling
        // supportIdentifier again yields the one the send used.
        assertEquals("Die App gefällt mir.\nAndroid 15\nDynatrace Identifier ${supportIdentifier()}", feedback.message)
    }
}
