package de.torrotia.mobile

import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host's part of the start: launches the manifest's launcher intent, prints the texts the
 * screen shows, then runs the commands read from standard input (tap <text>, type <field> <text>,
 * back) and prints the screen after each, until the input ends, on a phone's height. Run by [main], not by mvn test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Host.DeviceStorage::class], qualifiers = "h891dp")
class StartAppSession {

    private val host = Host(ApplicationProvider.getApplicationContext())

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
            "tap" -> check(host.tap(rest)) { "no \"$rest\" on the screen" }
            "type" -> {
                val (field, text) = rest.substringBefore(' ') to rest.substringAfter(' ', "")
                check(host.type(field, text)) { "no field \"$field\" on the screen" }
            }
            "back" -> host.back()
            else -> println("? commands: tap <text> | type <field> <text> | back")
        }
    }

    private fun printScreen() {
        host.settle()
        println("--- ${host.top?.javaClass?.simpleName ?: "no screen"} ---")
        host.texts().forEach(::println)
        System.out.flush()
    }
}
