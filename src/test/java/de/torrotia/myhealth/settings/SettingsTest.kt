/*
 * Tests the settings module: the group list under debug and production builds, the screenshot
 * switch on a real window, the imprint from the server, the interface mode preference and the
 * licence screen in Compose. Setup resets the settings and consent components and configures
 * consent before settings. The list loads in stages, so settingGroups waits for at least the
 * expected number of groups, pauses 100 ms and reads again, so that late extra groups land in the
 * result.
 */
package de.torrotia.myhealth.settings

import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import de.torrotia.myhealth.consent.presentation.command.ConsentConfigurationCommand
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity.BuildType
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.presentation.command.SettingConfigurationCommand
import de.torrotia.myhealth.settings.presentation.model.Setting
import de.torrotia.myhealth.settings.presentation.ui.LicenseActivity
import de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import de.torrotia.myhealth.consent.domain.configuration.ConfigurationCenter as ConsentCenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings tab: its list of groups, the screenshot switch, imprint from the server, the interface mode handed to
 * the app, the open-source licences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SettingsTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * An empty Compose rule sets no content of its own; it finds the Compose hierarchy of the
     * activity the test launches, here LicenseActivity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        ConsentCenter.component = null
        ConsentConfigurationCommand(backend.app, backend.app).execute()
        SettingConfigurationCommand(backend.app, backend.app).execute()
    }

    /** The list's groups once [count] are there and no more follow. */
    private fun settingGroups(viewModel: SettingListViewModel, count: Int) =
        awaitMain { viewModel.getSettingGroup().value.takeIf { it.size >= count } }.also { Thread.sleep(100) }
            .let { viewModel.getSettingGroup().value }

    @Test
    fun listShowsLegalWithTheServersConsentsThenPermissionsDebugAndTracking() {
        val viewModel = SettingListViewModel()
        viewModel.loadSettingGroups()
        // Four titles in this order; the last is the tracking consent title.
        val groups = settingGroups(viewModel, 4)
        assertEquals(listOf(R.string.label_setting_section_title_legal, R.string.label_setting_section_title_permissions,
            R.string.label_setting_section_title_debug, R.string.label_setting_link_title_tracking_consent), groups.map { it.title })
        val legal = groups[0].items
        assertEquals(listOf("DATENNUTZ_APPGESUND-Alle"), legal.filterIsInstance<Setting.Consent>().map { it.consent.identifier })
        // In the legal group the licence item sits at index 1 and the legal item at index 2.
        assertTrue(legal[1] is Setting.License && legal[2] is Setting.Legal)
    }

    @Test
    fun productionBuildsListNoDebugOrTrackingGroup() {
        // Set before loading, so the view model builds the list for a production build.
        backend.app.buildType = BuildType.PRODUCTION
        val viewModel = SettingListViewModel()
        viewModel.loadSettingGroups()
        // Waits for two groups; after the pause the equality check fails if a debug or tracking
        // group appears.
        assertEquals(listOf(R.string.label_setting_section_title_legal, R.string.label_setting_section_title_permissions),
            settingGroups(viewModel, 2).map { it.title })
    }

    @Test
    fun screenshotSwitchClearsTheWindowsSecureFlagAndTheListShowsItOn() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The flag is set first, so the test shows the switch clearing it.
        screen.window.addFlags(FLAG_SECURE)
        val viewModel = SettingListViewModel()
        viewModel.toggleScreenshots(screen)
        // A nonzero result of the bitwise and would mean the flag is still set.
        assertFalse(screen.window.attributes.flags and FLAG_SECURE != 0)
        // The choice is kept on the app's applicationSetting.
        assertTrue(backend.app.applicationSetting.isScreenshotAllowed)
        // The second group must hold exactly one screenshot status item.
        val switch = settingGroups(viewModel, 4)[1].items.filterIsInstance<Setting.ScreenshotStatus>().single()
        assertTrue(switch.isActive)
    }

    @Test
    fun imprintShowsTheServersText() {
        val viewModel = ImprintViewModel()
        viewModel.loadImprint()
        // Waits until the state leaves Loading; any state but Success then fails the cast.
        val state = awaitMain { viewModel.imprintStream.value.takeIf { it !is UiState.Loading } }
        val text = (state as UiState.Success).value
        assertTrue(text, "Impressum" in text && "96450 Coburg" in text)
    }

    @Test
    fun interfaceModeChoiceIsHandedToTheAppAndReadBack() {
        val viewModel = SettingViewModel()
        assertEquals(UserInterfaceModePreference.SYSTEM, viewModel.getUserInterfaceModePreference())
        viewModel.setUserInterfaceModePreference(UserInterfaceModePreference.DARK)
        // The app records each change handed to it; exactly one must have arrived.
        assertEquals(listOf(UserInterfaceModePreference.DARK), backend.app.settingChanges)
        // The getter must return the new choice, not the SYSTEM default read before.
        assertEquals(UserInterfaceModePreference.DARK, viewModel.getUserInterfaceModePreference())
    }

    @Test
    fun licencesScreenListsTheLibrariesTheAppIsBuiltWith() {
        // Signs in before the licence activity is launched.
        backend.signInToKit()
        Robolectric.buildActivity(LicenseActivity::class.java).setup()
        // the list comes from the raw resource aboutlibraries.json, sorted by name, each with its author and licence
        compose.waitUntil(5_000) { compose.onAllNodesWithText("AboutLibraries Core Library").fetchSemanticsNodes().isNotEmpty() }
        // The name, author and licence must sit together on one node, as one entry.
        compose.onNode(hasText("AboutLibraries Core Library") and hasText("Mike Penz") and hasText("Apache-2.0")).assertExists()
        compose.onNode(hasText("Accompanist Drawable Painter library") and hasText("Google")).assertExists()
    }
}
