package de.torrotia.mobile.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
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

/** The settings tab's general settings from the launcher, signed in: its groups, with the consents it loads. */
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
    fun darkInterfaceModeRecreatesTheMainScreenInIt() {
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        val host = signedIn.host
        val main = host.await { host.top as? MainActivity }
        host.await { host.tap("Setting link title interface mode").takeIf { it } }
        val dark = main.getString(de.torrotia.myhealth.settings.R.string.label_setting_section_title_dark)
        host.await { host.texts().takeIf { dark in it } }
        // the dark row's radio button, which takes the choice (the row around it passes no click on)
        fun View.nodes(): List<SemanticsNode> = (this as? RootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::nodes) ?: (this as? ViewGroup)?.children?.flatMap { it.nodes() }?.toList().orEmpty()
        main.window.decorView.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == dark }
            .children.first { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }.config[SemanticsActions.OnClick].action!!.invoke()

        // a new main screen in the dark mode, in front, back on the interface mode's choice
        val recreated = host.await { (host.top as? MainActivity)?.takeIf { it != main && it.lifecycle.currentState == Lifecycle.State.RESUMED } }
        assertEquals(Theme.UserInterfaceMode.DARK, recreated.currentUserInterfaceMode)
        host.await { host.texts().takeIf { dark in it } }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    @Test
    @Config(qualifiers = "h1200dp")
    fun trackingLogSwitchAsksForTheOverlayPermissionAndIsOnOnceAllowed() {
        val host = signedIn.host
        signedIn.openSettingsTile("Allgemeine Einstellungen")
        host.await { host.texts().takeIf { texts -> texts.any { it.startsWith("Setting switch title tracking log") } } }
        val settings = host.top!!
        toggle(settings.window.decorView, "tracking log")
        assertEquals("(permission SYSTEM_ALERT_WINDOW: Allow | Deny)", host.await { host.prompts.shown() })
        assertEquals(Lifecycle.State.CREATED, (settings as MainActivity).lifecycle.currentState)
        host.tap("Allow")
        // back from the settings page, the app reads the permission and switches the log on
        host.await { TrackingWrapper.isLoggingActive().takeIf { it && settings.lifecycle.currentState == Lifecycle.State.RESUMED } }
    }

    /** A finger on the switch in the row whose text has [label] (the host's tap on a switch row is another job's). */
    private fun toggle(view: View, label: String) {
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) + ((v as? ViewGroup)?.children?.flatMap(::roots) ?: emptySequence())
        val all = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val text = all.last { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { label in it.text } == true }.boundsInRoot
        val switch = all.first { SemanticsProperties.ToggleableState in it.config && it.boundsInRoot.top < text.bottom && it.boundsInRoot.bottom > text.top }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
