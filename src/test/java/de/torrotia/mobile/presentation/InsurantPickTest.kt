package de.torrotia.mobile.presentation

import de.torrotia.mobile.Host
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.myhealth.insurant.presentation.ui.InsurantActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen's insurant button: the user changes to another insurant of the account, whose initials the button then shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class], qualifiers = "h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class InsurantPickTest {

    @get:Rule
    val signedIn = SignedInApp()
    private val host get() = signedIn.host

    @Test
    fun pickingAnotherInsurantShowsItsInitialsOnTheMainScreen() {
        signedIn.signIn()
        host.await { host.texts().takeIf { "EM" in it } }
        host.tap("EM")
        host.await { (host.top as? InsurantActivity)?.takeIf { "Paul Muster" in host.texts() } }
        // the selection is still the account holder's: the button takes no tap
        assertFalse(host.tap("CHANGE USER", partly = false))
        host.tap("Paul Muster")
        host.settle()
        host.tap("CHANGE USER")
        host.await { host.texts().takeIf { host.top !is InsurantActivity && "PM" in it && "EM" !in it } }
    }
}
