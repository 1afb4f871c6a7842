package de.torrotia.myhealth.settings

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import de.torrotia.myhealth.settings.common.ConfigurationCenter
import de.torrotia.myhealth.settings.presentation.command.SettingConfigurationCommand
import de.torrotia.myhealth.settings.presentation.ui.LicenseActivity
import de.torrotia.myhealth.settings.presentation.viewmodel.ImprintViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings tab: imprint from the server, the interface mode handed to the app, the open-source licences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class SettingsTest {

    @get:Rule
    val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        SettingConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun imprintShowsTheServersText() {
        val viewModel = ImprintViewModel()
        viewModel.loadImprint()
        val state = awaitMain { viewModel.imprintStream.value.takeIf { it !is UiState.Loading } }
        val text = (state as UiState.Success).value
        assertTrue(text, "Impressum" in text && "96450 Coburg" in text)
    }

    @Test
    fun interfaceModeChoiceIsHandedToTheAppAndReadBack() {
        val viewModel = SettingViewModel()
        assertEquals(UserInterfaceModePreference.SYSTEM, viewModel.getUserInterfaceModePreference())
        viewModel.setUserInterfaceModePreference(UserInterfaceModePreference.DARK)
        assertEquals(listOf(UserInterfaceModePreference.DARK), backend.app.settingChanges)
        assertEquals(UserInterfaceModePreference.DARK, viewModel.getUserInterfaceModePreference())
    }

    @Test
    fun licencesScreenListsTheLibrariesTheAppIsBuiltWith() {
        backend.signInKit()
        Robolectric.buildActivity(LicenseActivity::class.java).setup()
        // the list comes from the raw resource aboutlibraries.json, sorted by name, each with its author and licence
        compose.waitUntil(5_000) { compose.onAllNodesWithText("AboutLibraries Core Library").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("AboutLibraries Core Library") and hasText("Mike Penz") and hasText("Apache-2.0")).assertExists()
        compose.onNode(hasText("Accompanist Drawable Painter library") and hasText("Google")).assertExists()
    }
}
