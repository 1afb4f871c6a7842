package de.torrotia.mobile.presentation

import de.torrotia.mobile.Host
import de.torrotia.mobile.R
import de.torrotia.mobile.presentation.application.MyHealthApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The settings tab's general settings from the launcher, signed in: its groups, with the consents it loads, a switch, a link further down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTabTest {

    @get:Rule
    val signedIn = SignedInApp()

    @Test
    fun generalSettingsShowTheirGroups() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        signedIn.host.await { signedIn.shown().takeIf { "DATENSCHUTZHINWEISE" in it && "SETTING SECTION TITLE PERMISSIONS" in it } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun notificationSettingsShowTheTopicsForTheRegisteredDevice() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        signedIn.host.await { signedIn.host.tap("Setting link title cloud messaging").takeIf { it } }
        signedIn.host.await { signedIn.shown().takeIf { texts -> texts.any { "NEUE DOKUMENTE" in it } } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun screenshotSwitchIsSwitchedOffByItsLabel() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        val screenshots = "Setting switch title screenshot"
        signedIn.host.await { signedIn.host.texts().takeIf { "($screenshots: on)" in it } }
        check(signedIn.host.tap(screenshots))
        signedIn.host.await { signedIn.host.texts().takeIf { "($screenshots: off)" in it } }
    }

    @Test
    fun trackingLogLinkFurtherDownIsTappedOnceScrolledTo() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        val link = "Setting link title tracking log"
        signedIn.host.await { signedIn.host.texts().takeIf { "DATENSCHUTZHINWEISE" in signedIn.shown() && link !in it.joinToString() } }
        signedIn.host.await { signedIn.host.scroll(link).takeIf { it } }
        check(signedIn.host.tap(link))
        signedIn.host.await { signedIn.host.top?.takeIf { it.javaClass.simpleName == "LogPagesActivity" } }
    }
}
