package de.torrotia.mobile

import android.app.Notification
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host's part of the start: launches the manifest's launcher intent, prints the texts the
 * screen shows, then runs the commands read from standard input (tap, hold, swipe, scroll, drag, type, enter,
 * pick, push, back: see [command]) and prints the screen and any new notification after each,
 * until the input ends, on a phone's height (Robolectric's 470 dp screen composes a list's first rows only). Run by [main], not by mvn test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp", shadows = [Host.DeviceStorage::class, de.torrotia.testsupport.PdfRendererShadow::class, de.torrotia.testsupport.PdfRendererShadow.Page::class,
    PlayLocation.ShadowGoogleApiAvailability::class, PlayLocation.ShadowLocationServices::class, PlayMaps.ShadowMapView::class, PlayMaps.ShadowGoogleMap::class,
    PlayMaps.ShadowMarker::class, PlayMaps.ShadowCameraUpdateFactory::class, PlayMaps.ShadowBitmapDescriptorFactory::class, PlayMaps.ShadowMapsInitializer::class])
class StartAppSession {

    private val host = Host(ApplicationProvider.getApplicationContext())
    /** The notifications already printed (each the app posts is its own object, also one that replaces another under its id). */
    private val notificationsShown = mutableSetOf<Notification>()

    @Test
    fun session() {
        host.launchApp()
        printScreen()
        generateSequence(::readLine).map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            runCatching { command(line) }.onFailure { println("! ${it.javaClass.simpleName}: ${it.message}") }
            printScreen()
        }
    }

    private fun command(line: String) {
        val (verb, rest) = line.substringBefore(' ') to line.substringAfter(' ', "")
        when (verb) {
            // just that text for the first 5 s (a screen still on its way may show it), then also a part of one
            "tap" -> { val since = System.currentTimeMillis(); until("\"$rest\"") { host.tap(rest, partly = System.currentTimeMillis() - since > 5000) } }
            "hold" -> until("\"$rest\" to press long") { host.hold(rest) }
            "swipe" -> until("row \"$rest\"") { host.swipe(rest) }
            "scroll" -> if (rest.isNotEmpty()) until("\"$rest\" in a list") { host.scroll(rest) } else if (!host.scroll()) println("(no list that scrolls further)")
            "drag" -> until("rows \"$rest\"") { rest.indices.filter { rest[it] == ' ' }.any { host.drag(rest.take(it), rest.drop(it + 1)) } }
            // the field's name may have spaces: the longest one that names a field
            "type" -> until("field for \"$rest\"") { rest.indices.filter { rest[it] == ' ' }.plus(rest.length).reversed().any { host.type(rest.take(it), rest.drop(it + 1)) } }
            "enter" -> until("field \"$rest\"") { host.enter(rest) }
            "pick" -> until("picker") { host.pick(rest) }
            "push" -> host.push(mapOf("deeplink" to rest.substringBefore(' '), "title" to rest.substringAfter(' ', rest)))
            "back" -> host.back()
            else -> println("? commands: tap <text> | hold <text> | swipe <text> | scroll [text] | drag <row> <to row> | type <field> <text> | enter <field> | pick <path> | push <deeplink> <title> | back")
        }
    }

    /** Runs [action] once what it needs shows (the app may still be working): at most 30 s. */
    private fun until(what: String, action: () -> Boolean) {
        try {
            host.await { action().takeIf { it } }
        } catch (timeout: AssertionError) {
            error("no $what on the screen")
        }
    }

    private fun printScreen() {
        host.settle()
        // another app in front hides the app's screen
        println("--- ${host.otherApp?.let { "another app: ${it.action} (back returns to the app)" } ?: host.top?.javaClass?.simpleName ?: "no screen"} ---")
        // a system prompt in front of the screen shows itself
        if (host.otherApp == null) host.prompts.shown()?.let(::println) ?: host.texts().forEach(::println)
        // the notification manager keeps them in no order: each not yet printed
        host.notifications().filter(notificationsShown::add).forEach {
            println("(notification) ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}")
        }
        System.out.flush()
    }
}
