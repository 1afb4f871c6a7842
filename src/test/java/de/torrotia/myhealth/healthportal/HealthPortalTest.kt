/*
 * Two tests on the health portal: the HEALTH_PORTAL submenu's sections flattened into items, and
 * the search field of HealthPortalActivity. setUp resets the menu module's ConfigurationCenter and
 * configures it on the StubBackend rule's app. createEmptyComposeRule launches no activity. The
 * search test builds HealthPortalActivity with Robolectric and uses the rule only to find and
 * drive composed nodes.
 */
package de.torrotia.myhealth.healthportal

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import de.torrotia.myhealth.healthportal.presentation.ui.HealthPortalActivity
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.common.SubMenuType
import de.torrotia.myhealth.menu.presentation.command.MenuConfigurationCommand
import de.torrotia.myhealth.menu.presentation.model.ButtonCardSection
import de.torrotia.myhealth.menu.presentation.model.QuickActionSection
import de.torrotia.myhealth.menu.presentation.model.SingleSection
import de.torrotia.myhealth.menu.data.model.submenu.ButtonCard
import de.torrotia.myhealth.menu.data.model.submenu.QuickAction
import de.torrotia.myhealth.menu.presentation.viewmodel.SubMenuViewModel
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.signInToKit
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The health portal's submenu as HealthPortalActivity loads it, and the portal search above it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class HealthPortalTest {

    @get:Rule
    val backend = StubBackend()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        MenuConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun submenuLoadsItsItems() {
        val viewModel = SubMenuViewModel()
        viewModel.loadSubmenu(SubMenuType.HEALTH_PORTAL)
        // Polls until the state leaves Loading; the cast below fails the test if the state ended
        // as anything but Success.
        val menu = awaitMain { viewModel.subMenu.takeIf { it !is UiState.Loading } }
        val sections = (menu as UiState.Success).value.sections
        // This when is used as a value, so it must cover every section type, and a new type needs
        // a branch here. A single section gives its one item; the other sections give their
        // actions.
        val items = sections.flatMap {
            when (it) {
                is SingleSection -> listOf(it.item)
                is ButtonCardSection -> it.actions
                is QuickActionSection -> it.actions
            }
        }
        // single() requires exactly one quick action, and below exactly one button card, across
        // the whole submenu.
        val quick = items.filterIsInstance<QuickAction>().single()
        assertEquals("Rückentraining", quick.title)
        assertEquals("huk-digs://services/backtherapy/extend", quick.action!!.content)
        val card = items.filterIsInstance<ButtonCard>().single()
        // The URL is passed as the message so that it shows when the check fails. Only its ending
        // is compared, while the search test builds its expected URL from
        // backend.server.baseUrl().
        assertTrue(card.buttonAction.content, card.buttonTitle == "Berater finden" && card.buttonAction.content.endsWith("/pages/hukde_consultant"))
    }

    @Test
    fun searchOpensThePortalsSearchPageWithTheQueryAndABlankOneNothing() {
        backend.signInToKit()
        val activity = Robolectric.buildActivity(HealthPortalActivity::class.java).setup().get()
        // Waits up to 5 s for a node that accepts text input, the search field, to be composed.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val field = compose.onNode(hasSetTextAction())
        // An IME action on the still empty field starts no activity.
        field.performImeAction()
        assertNull(shadowOf(activity).nextStartedActivity)

        field.performTextInput("Knie Schmerzen")
        field.performImeAction()
        // the submenu's searchUrl property with the query form-encoded
        val page = shadowOf(activity).nextStartedActivity.dataString
        assertEquals("${backend.server.baseUrl()}/pages/health_portal_search?q=Knie+Schmerzen", page)
        // Opens the URL against the running server to show that the page exists and answers 200.
        assertEquals(200, (URL(page).openConnection() as HttpURLConnection).responseCode)
    }
}
