/*
 * Drives the signed-in app to the settings tab's general settings and checks what it shows and
 * what its controls do. The controls covered are the sections, the notification topics, the dark
 * interface mode, the tracking log switch with its permission prompt, the screenshot switch and a
 * link reached by scrolling. Each test starts through SignedInApp.openSettingsTile, then polls
 * host.await, whose lambda returns null until the expected state is on screen. Most tests use the
 * taller h1200dp qualifier so that more of the list is laid out at once.
 */
package de.torrotia.mobile.presentation

import androidx.lifecycle.Lifecycle
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.mobile.Host
import de.torrotia.mobile.R
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import org.junit.Assert.assertEquals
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
        // shown() upper-cases every text, so these headers match in whatever case the theme
        // renders them.
        signedIn.host.await { signedIn.shown().takeIf { "DATENSCHUTZHINWEISE" in it && "SETTING SECTION TITLE PERMISSIONS" in it } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun notificationSettingsShowTheTopicsForTheRegisteredDevice() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        // tap returns false while the link is not yet on screen, so the tap itself is retried
        // until it lands.
        signedIn.host.await { signedIn.host.tap("Setting link title cloud messaging").takeIf { it } }
        // The topic name is looked for inside any text rather than as an exact entry.
        signedIn.host.await { signedIn.shown().takeIf { texts -> texts.any { "NEUE DOKUMENTE" in it } } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun darkInterfaceModeRecreatesTheMainScreenInIt() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        val host = signedIn.host
        val main = host.await { host.top as? MainActivity }
        host.await { host.tap("Setting link title interface mode").takeIf { it } }
        // The option's label is read from the settings module's resources, so the test follows
        // that string's translation.
        val dark = main.getString(de.torrotia.myhealth.settings.R.string.label_setting_section_title_dark)
        host.await { host.texts().takeIf { texts -> texts.any { dark in it } } }
        // check fails the test at once if the option just seen cannot be tapped.
        check(host.tap(dark))

        // a new main screen in the dark mode, in front, back on the interface mode's choice
        val recreated = host.await { (host.top as? MainActivity)?.takeIf { it != main && it.lifecycle.currentState == Lifecycle.State.RESUMED } }
        // The recreated instance carries the dark mode, so the choice reached the new activity and
        // not only the old one.
        assertEquals(Theme.UserInterfaceMode.DARK, recreated.currentUserInterfaceMode)
        // A checked option is rendered as "(label: on)", so this confirms dark is still selected
        // after recreation.
        host.await { host.texts().takeIf { "($dark: on)" in it } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun trackingLogSwitchAsksForTheOverlayPermissionAndIsOnOnceAllowed() {
        val host = signedIn.host
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        host.await { host.texts().takeIf { texts -> texts.any { "Setting switch title tracking log" in it } } }
        // Kept so its lifecycle can be checked while the permission prompt is in front of it.
        val settings = host.top!!
        check(host.tap("Setting switch title tracking log"))
        // host.prompts.shown() describes the pending prompt. The app asks for the overlay
        // permission before turning the log on.
        assertEquals("(permission SYSTEM_ALERT_WINDOW: Allow | Deny)", host.await { host.prompts.shown() })
        // CREATED means the main activity has been stopped, as it is when another screen covers
        // it.
        assertEquals(Lifecycle.State.CREATED, (settings as MainActivity).lifecycle.currentState)
        host.tap("Allow")
        // back from the settings page, the app reads the permission and switches the log on
        host.await { TrackingWrapper.isLoggingActive().takeIf { it && settings.lifecycle.currentState == Lifecycle.State.RESUMED } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun usageAnalysisAllowedOnOnboardingLogsTheTabsVisitedOnceTheTrackingLogIsOn() {
        val host = signedIn.host
        // The texts are joined, so a label is found even when it is only part of a longer text.
        fun await(text: String) = host.await { host.texts().joinToString("\n").takeIf { text in it } }
        // For each label in order, the helper waits until the label is shown, lets pending work
        // settle, then taps it and fails if the tap misses.
        fun tapOnceShown(vararg labels: String) = labels.forEach { label -> await(label); host.settle(); check(host.tap(label)) }
        // Usage analysis is allowed during onboarding here, unlike the other tests, which take the
        // default of false.
        signedIn.openSettingsTile("Allgemeine Einstellungen", allowUsageAnalysis = true)
        tapOnceShown("Setting switch title tracking log")
        host.await { host.prompts.shown() }
        host.tap("Allow")
        // Same wait as in the switch test: the log counts as on only once the main screen has
        // resumed.
        host.await { TrackingWrapper.isLoggingActive().takeIf { it && (host.top as MainActivity).lifecycle.currentState == Lifecycle.State.RESUMED } }
        host.back()
        // These taps on the bottom bar's tabs are what the log is expected to record.
        tapOnceShown("Navigation item label huk coburg", "Navigation item label settings", "Allgemeine Einstellungen")
        await("Setting switch title tracking log")
        host.settle()
        // scroll returns false until the link can be brought into view.
        host.await { host.scroll("Setting link title tracking log").takeIf { it } }
        tapOnceShown("Setting link title tracking log")
        // the log lists the taps on the bottom bar's tabs, and on its screen tab their screens
        await("user.action: Bottom-Bar_HUK-Coburg")
        tapOnceShown("Log screen tab")
        await("page.name: PKV")
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun screenshotSwitchIsSwitchedOffByItsLabel() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        val screenshots = "Setting switch title screenshot"
        // The screenshot switch starts on, and the tap goes to its label text rather than to the
        // switch view.
        signedIn.host.await { signedIn.host.texts().takeIf { "($screenshots: on)" in it } }
        check(signedIn.host.tap(screenshots))
        signedIn.host.await { signedIn.host.texts().takeIf { "($screenshots: off)" in it } }
    }

    @Test
    fun trackingLogLinkFurtherDownIsTappedOnceScrolledToAndItsLogClosesOnBack() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        val link = "Setting link title tracking log"
        // The wait ends once the settings are shown but the link is not yet among the texts, so
        // reaching the link needs the scroll.
        signedIn.host.await { signedIn.host.texts().takeIf { "DATENSCHUTZHINWEISE" in signedIn.shown() && link !in it.joinToString() } }
        signedIn.host.await { signedIn.host.scroll(link).takeIf { it } }
        check(signedIn.host.tap(link))
        // The log viewer is matched by its simple class name only.
        signedIn.host.await { signedIn.host.top?.takeIf { it.javaClass.simpleName == "LogPagesActivity" } }
        // the back key closes the log viewer (its focused tab row takes the key's down only)
        signedIn.host.back()
        signedIn.host.await { signedIn.host.top as? MainActivity }
    }
}
