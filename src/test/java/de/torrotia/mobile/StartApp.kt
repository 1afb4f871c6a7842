package de.torrotia.mobile

import org.junit.runner.JUnitCore
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer
import kotlin.system.exitProcess

/**
 * The README's start command (`mvn -Prun`): starts the stand-in server, points the app at it
 * through the system property stub.server.url, installs the keystore stand-in and runs [StartAppSession] under Robolectric, whose
 * sandbox only starts from its test runner.
 */
fun main() {
    AndroidKeyStoreStandIn.install()
    val server = StubServer.start(0)
    System.setProperty("stub.server.url", server.baseUrl())
    val result = JUnitCore.runClasses(StartAppSession::class.java)
    result.failures.forEach { println(it.trace) }
    server.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
