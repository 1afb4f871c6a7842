/*
 * Exercises the contact module: posting a form through ContactFormViewModel, the form screen
 * refusing an empty message, the contact menu's call row starting a dial intent, and UrlDecorator
 * keeping a base URL's path. setUp clears the contact ConfigurationCenter component and reruns
 * ContactConfigurationCommand on the StubBackend rule's app. send injects a new view model from
 * that component, so setUp has to run before it. The screen tests sign in with signInToKit before
 * Robolectric builds their activities, and they advance the main looper by hand so that delayed
 * work runs.
 */
package de.torrotia.myhealth.contact

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import android.widget.EditText
import java.time.Duration
import com.google.android.material.textfield.TextInputLayout
import de.torrotia.myhealth.contact.R
import de.torrotia.myhealth.contact.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.contact.data.model.Contact
import de.torrotia.myhealth.contact.presentation.command.ContactConfigurationCommand
import de.torrotia.myhealth.contact.presentation.ui.ContactFormActivity
import de.torrotia.myhealth.contact.presentation.ui.ContactMenuActivity
import de.torrotia.myhealth.contact.presentation.view.ContactMenuRecyclerView
import de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel
import de.torrotia.myhealth.foundation.presentation.decorator.UrlDecorator
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /**
     * Hands the form to the view model and polls through awaitMain until the callback has stored a
     * result. A failed post comes back as a failed Result, not as a thrown exception.
     */
    private fun send(form: Contact): Result<Unit> {
        val viewModel = ContactFormViewModel().also { ConfigurationCenter.component!!.inject(it) }
        var result: Result<Unit>? = null
        viewModel.sendContactForm(form) { result = it }
        return awaitMain { result }
    }

    @Test
    fun contactFormIsPosted() {
        // getOrThrow turns a failed send into a test failure; a successful send has nothing
        // further to check.
        send(Contact(message = "Bitte rufen Sie mich an.", name = "Erika Muster", phoneNumber = "0951 123456")).getOrThrow()
    }

    @Test
    fun formWithAnEmptyMessageIsNotSent() {
        backend.signInToKit()
        // The signed-in user's name and e-mail fill the form; its message stays empty.
        runBlocking {
            // The user module's ConfigurationCenter has the same simple name as the imported
            // contact one, so it is written with its full package. It is reset and configured
            // before UserRetrieveCommand runs.
            de.torrotia.myhealth.user.common.ConfigurationCenter.component = null
            UserConfigurationCommand(backend.app, backend.app).execute()
            UserRetrieveCommand().execute()
        }
        val activity = Robolectric.buildActivity(ContactFormActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.uiToolbarActionSend)
        // Long enough for the form's delayed field checks, and for a request's answer had one gone out.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        val message = activity.findViewById<EditText>(R.id.uiTextAreaFormMessage)
        // Walks up the parent chain from the EditText to the nearest TextInputLayout, which holds
        // the validation error. first() fails the test if no such layout wraps the field.
        val messageLayout = generateSequence(message.parent) { it.parent }.filterIsInstance<TextInputLayout>().first()
        assertEquals(activity.getString(R.string.label_error_validation_message_empty), messageLayout.error?.toString())
        // Nothing went to the server (an empty message is refused there: the retry dialog would show).
        assertNull(activity.supportFragmentManager.findFragmentByTag("ContactFormErrorDialog"))
        // The activity stays open because nothing was sent.
        assertFalse(activity.isFinishing)

        message.setText("Bitte rufen Sie mich an.")
        shadowOf(activity).clickMenuItem(R.id.uiToolbarActionSend)
        // With a message, sending finishes the activity. takeIf turns false into null, so
        // awaitMain keeps waiting until isFinishing is true.
        awaitMain { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theMenusCallItemDialsTheInsurersNumber() {
        backend.signInToKit()
        // Reports telephony as present on the device before the menu activity is built.
        shadowOf(backend.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val menu = Robolectric.buildActivity(ContactMenuActivity::class.java).setup().get()
        // past the row's guard against double taps, which counts from the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rows = menu.findViewById<ContactMenuRecyclerView>(R.id.uiRecyclerContactMenu)
        val title = menu.getString(R.string.label_contact_phone_item_title)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.uiTextContactMenuTitle)?.text?.toString() == title }.performClick()
        val dial = shadowOf(backend.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number part of the dial URI may start with + and otherwise holds only digits and
        // spaces, as "0951 123456" would. The data string is the message shown when the match
        // fails.
        assertTrue(dial.dataString, dial.data!!.schemeSpecificPart.matches(Regex("\\+?[0-9 ]+")))
    }

    @Test
    fun decoratedUrlKeepsTheBaseUrlsPath() {
        val url = UrlDecorator("https://www.example.com/service/contact").apply { appendQueryParameter("ID", "menu") }.build()
        // The parameter is appended after the full path, giving ".../service/contact?ID=menu"
        // instead of replacing "/service/contact".
        assertEquals("https://www.example.com/service/contact?ID=menu", url.toString())
    }
}
