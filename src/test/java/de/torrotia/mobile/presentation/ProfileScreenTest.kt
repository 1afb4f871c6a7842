package de.torrotia.mobile.presentation

import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The profile from the launcher, signed in, on a phone's height (Logout is the list's last item): the user's name, the profile's consents and Logout. */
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
}
