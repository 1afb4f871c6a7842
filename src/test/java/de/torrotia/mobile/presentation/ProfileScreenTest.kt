package de.torrotia.mobile.presentation

import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity
import de.torrotia.mobile.Host
import de.torrotia.testsupport.ResumedScreens
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.myhealth.profile.presentation.activity.AccountActivity
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The profile from the launcher, signed in, on a phone's height (Logout is the list's last item): the user's name, the profile's consents and Logout (which clears the task), the personal data's edit links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class], qualifiers = "h891dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreenTest {

    @get:Rule
    val signedIn = SignedInApp()

    @Test
    fun profileShowsTheUsersNameAndLogout() {
        signedIn.openSettingsTile("Profil und Daten")
        signedIn.host.await { signedIn.shown().takeIf { "ERIKA MUSTER" in it && "NUTZUNGSANALYSE" in it && "LOGOUT" in it } }
    }

    @Test
    fun logoutClearsTheTaskAndBackLeavesTheApp() {
        signedIn.openSettingsTile("Profil und Daten")
        val host = signedIn.host
        val main = host.await { host.top as? MainActivity }
        // the push registration after sign-in, whose token request would sign in again once logged out, is done
        signedIn.awaitBackgroundWork()
        // the list's Logout, then the confirmation's
        host.await { host.tap("LOGOUT").takeIf { it } }
        host.await { host.texts().takeIf { "Profile sign out confirmation" in it } }
        host.tap("Logout")
        host.await { host.top as? OnboardingSlideActivity }
        host.settle()
        // onboarding in a new task: the main screen beneath is gone, so back leaves the app
        assertTrue(main.isDestroyed)
        host.back()
        host.settle()
        assertNull(host.top)
    }

    private val resumed = ResumedScreens()

    @Test
    fun backFromTheBankDetailsPageSignsInAgain() {
        signedIn.openSettingsTile("Profil und Daten")
        val host = signedIn.host
        host.await { host.tap("Profile payment").takeIf { it } }
        host.await { host.otherApp }
        resumed.record()
        host.back()
        // the kit's sign-in page, then the profile again
        host.await { resumed.screens.firstOrNull { it is UserAuthenticationActivity } }
        host.await { (host.top as? MainActivity)?.takeIf { "Profile payment" in host.texts() } }
    }

    @Test
    fun theSecondEditLinkOfThePersonalDataEditsTheAddress() {
        signedIn.openSettingsTile("Profil und Daten")
        signedIn.host.await { signedIn.host.tap("Profile personal data").takeIf { it } }
        signedIn.host.await { signedIn.host.tap("Edit 2").takeIf { it } }
        val account = signedIn.host.await { signedIn.host.top as? AccountActivity }
        assertEquals(EndpointIdentifier.HUK.ADDRESS, account.intent.getSerializableExtra("selfServiceIdentifier"))
    }
}
