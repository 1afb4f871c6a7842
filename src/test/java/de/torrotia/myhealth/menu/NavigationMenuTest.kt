/*
 * Renders the settings navigation menu in a bare activity and drives Compose by hand. The main
 * looper is idled in 16 ms steps until the semantics tree holds the contact button; the button's
 * click action is then invoked and the intent it started is checked. Semantics nodes are gathered
 * by walking every view under the decor view, keeping the Compose roots and flattening each root's
 * node tree. Setup resets the menu module's component and configures it from the backend rule
 * before each test.
 */
package de.torrotia.myhealth.menu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.torrotia.myhealth.menu.common.ConfigurationCenter
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.presentation.command.MenuConfigurationCommand
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.menu.presentation.ui.navigationmenu.NavigationMenu
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A navigation menu tab as the app's main screen composes it, against the stand-in server's menu configuration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class NavigationMenuTest {

    @get:Rule
    val backend = StubBackend()

    /**
     * Must be assigned before awaitFrames runs, since its timeout message reads the activity's
     * nodes.
     */
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() = runBlocking {
        ConfigurationCenter.component = null
        MenuConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun menuShowsItsTilesAndATileButtonRunsItsAction() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NavigationMenu(NavigationMenuType.Settings, MenuActionHandler()) }

        // Waits until some node's text equals the button label; the whole list is kept so the
        // later lookups use this same snapshot.
        val nodes = awaitFrames { nodes(activity).takeIf { it.any { node -> text(node) == BUTTON } } }
        val texts = nodes.mapNotNull(::text)
        // The message is the list of texts, so a failure shows what was actually rendered.
        assertTrue(texts.toString(), texts.containsAll(listOf("Mein Profil", "Kontakt", "Wir sind für Sie da.", BUTTON)))

        // The info tile's button (its title shown in capitals): its browser_external action opens the page outside the app.
        nodes.first { text(it) == BUTTON && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity is null if the click started nothing, and the next line then throws.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Built from the server's base URL, so the check holds for whatever port the server got.
        assertEquals("${backend.server.baseUrl()}/pages/hukde_contact", opened.dataString)
    }

    /** Runs the main looper with its clock, so that Compose draws frames, until [condition] gives a value. */
    private fun <T : Any> awaitFrames(condition: () -> T?): T {
        // 300 rounds give at most 300 × 16 ms = 4.8 s of looper time, plus 10 ms of real sleep per
        // round, before the test fails.
        repeat(300) {
            // idleFor moves the looper's clock forward and runs the callbacks that come due, among
            // them Compose frame callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            condition()?.let { return it }
            // The real sleep gives work on other threads time to finish between frames.
            Thread.sleep(10)
        }
        // The message lists every text present at timeout, to show what the screen held instead.
        throw AssertionError("timed out: " + nodes(activity).mapNotNull(::text))
    }

    /**
     * The Text property is a list of strings; they are joined with spaces, and a node without text
     * gives null.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The composed screen's semantics nodes (merged, as a user perceives them). */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        // Lists a view and all its descendants depth first, in child order.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // Only views that are Compose roots contribute, so a screen without Compose gives an empty
        // list.
        return views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private companion object {
        /**
         * The label as the semantics tree exposes it, in capitals.
         */
        const val BUTTON = "KONTAKT AUFNEHMEN"
    }
}
