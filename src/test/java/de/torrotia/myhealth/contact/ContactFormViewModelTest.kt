package de.torrotia.myhealth.contact

import de.torrotia.myhealth.contact.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.presentation.command.ContactConfigurationCommand
import de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ContactFormViewModelTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        ContactConfigurationCommand(backend.app, backend.app).execute()
    }

    private fun send(form: Contact): Result<Unit> {
        val viewModel = ContactFormViewModel().also { ConfigurationCenter.component!!.inject(it) }
        var result: Result<Unit>? = null
        viewModel.sendContactForm(form) { result = it }
        return awaitMain { result }
    }

    @Test
    fun contactFormIsPosted() {
        send(Contact(message = "Bitte rufen Sie mich an.", name = "Erika Muster", phoneNumber = "0951 123456")).getOrThrow()
    }

}
