/*
 * Signs a user in through onboarding, then reads the device's Firebase installation id and push
 * token and checks that the server stored that token under that id. Both Firebase calls return
 * tasks, so each is polled through host.await until complete before its result is read. The server
 * lookup is polled too, because registration runs in the background after sign-in.
 */
package de.torrotia.mobile.presentation

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.testsupport.registeredToken
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** After the user signs in through onboarding, the device's push token (from Play services' token service) is registered with the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushRegistrationTest {

    @get:Rule
    val signedIn = SignedInApp()
    /**
     * A getter, so every use reads the rule's host as the rule currently holds it.
     */
    private val host get() = signedIn.host

    @Test
    fun signedInDeviceHasItsTokenRegistered() {
        signedIn.signIn()
        // The installation id is the key the server files the token under. The task is polled for
        // completion rather than its result read at once.
        val device = FirebaseInstallations.getInstance().id.let { id -> host.await { id.takeIf { it.isComplete }?.result } }
        val token = FirebaseMessaging.getInstance().token.let { task -> host.await { task.takeIf { it.isComplete }?.result } }
        // registeredToken gives null until the registration has arrived, and await keeps repeating
        // the lookup while it is null.
        assertEquals(token, host.await { signedIn.server.registeredToken(device, "YOUR_DEVELOPMENT_API_KEY") })
    }
}
