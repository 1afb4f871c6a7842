/*
 * Covers the profile module's view models and account activity against the backend rule. Setup
 * resets the user, consent and profile components, then configures them in that order. The
 * personal data test turns each item's label resource into its string, the consent test loads,
 * toggles and reloads, and the last test follows the activity's browser intent over HTTP without
 * following redirects.
 */
package de.torrotia.myhealth.profile

import android.net.Uri
import androidx.activity.ComponentActivity
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.presentation.command.ConsentConfigurationCommand
import de.torrotia.myhealth.profile.common.ProfileSelfService
import de.torrotia.myhealth.profile.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.profile.presentation.activity.AccountActivity
import de.torrotia.myhealth.profile.presentation.command.ProfileConfigurationCommand
import de.torrotia.myhealth.profile.presentation.viewmodel.PersonalDataViewModel
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import java.net.HttpURLConnection
import java.net.URL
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
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter as ConsentCenter
import de.torrotia.myhealth.user.common.ConfigurationCenter as UserCenter

/** The profile tab: personal data from the signed-in user, editing it on the insurer's pages, and the profile's consents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ProfileTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        // All three are cleared, so each configuration command builds a new component.
        UserCenter.component = null
        ConsentCenter.component = null
        ConfigurationCenter.component = null
        UserConfigurationCommand(backend.app, backend.app).execute()
        ConsentConfigurationCommand(backend.app, backend.app).execute()
        ProfileConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun personalDataListsTheUsersNameAddressAndContactInGroups() {
        // Injection must happen before reloadUser.
        val viewModel = PersonalDataViewModel().also { ConfigurationCenter.component!!.inject(it) }
        viewModel.reloadUser()
        // getOrThrow rethrows a failed load, so the test fails with its cause.
        val groups = awaitMain { viewModel.groups.value }.getOrThrow()
        // Each group becomes a list of label text and value pairs.
        val shown = groups.map { group -> group.items.map { backend.app.getString(it.labelId) to it.value } }
        assertEquals(3, shown.size)
        // The first group's values must match in this order; the message shows the whole group.
        assertTrue(shown[0].toString(), shown[0].map { it.second } == listOf("Frau", "Erika", "Muster", "12.04.1980"))
        assertTrue(shown[1].toString(), shown[1].any { "Coburg" in it.second })
        assertTrue(shown[2].toString(), shown[2].any { it.second == "erika.muster@example.org" })
        // Every group must be flagged isPartner.
        assertTrue(groups.all { it.isPartner })
    }

    @Test
    fun profileConsentsAreTheProfilesOnesAndAToggleIsKept() {
        val viewModel = ProfileViewModel()
        // join waits for the loading job, so the stream is read after it has finished, with no
        // polling.
        runBlocking { viewModel.loadConsents().join() }
        val consents = (viewModel.consentStream.value as UiState.Success).value
        assertEquals(listOf("TRACKING_FUNKTIONAL_APPGESUND-Alle"), consents.map { it.identifier })

        var outcome: Result<Unit>? = null
        // Sends the version of the loaded consent with the new confirmed value of true.
        viewModel.updateConsent(ConsentContext.APP_SETTINGS_PROFILE, "TRACKING_FUNKTIONAL_APPGESUND-Alle", consents[0].version, true) {
            // The callback gets a throwable on failure and null on success; either way it becomes
            // a Result that awaitMain can wait for.
            outcome = it?.let { e -> Result.failure(e) } ?: Result.success(Unit)
        }
        // getOrThrow rethrows the callback's error.
        awaitMain { outcome }.getOrThrow()
        // Reloading reads the state back after the update rather than the value held before it.
        runBlocking { viewModel.loadConsents().join() }
        // There must still be exactly one consent, now confirmed.
        assertTrue((viewModel.consentStream.value as UiState.Success).value.single().confirmed)
    }

    @Test
    fun editingTheAddressOpensItsPageSignedInThroughSingleSignOn() {
        // Only this test signs in, because the sign-on entry needs the kit's token.
        backend.signInToKit()
        val profile = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AccountActivity.start(profile, ProfileSelfService.ADDRESS)
        // Starts AccountActivity with the intent the profile screen's start call produced.
        val activity = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // The account activity starts a browser intent; its data is parsed as the browser's URL.
        val browser = Uri.parse(shadowOf(activity).nextStartedActivity.dataString)
        // The page to edit is passed as the redirect_uri parameter.
        assertEquals("${backend.server.baseUrl()}/pages/hukde_address", browser.getQueryParameter("redirect_uri"))
        // the browser: the sign-on entry takes the kit's token as login hint and forwards to the page
        val signOn = URL(browser.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read.
        signOn.instanceFollowRedirects = false
        assertEquals(302, signOn.responseCode)
        // The redirect must land on the address page with a code parameter.
        assertTrue(signOn.getHeaderField("Location").startsWith("${backend.server.baseUrl()}/pages/hukde_address?code="))
    }
}
