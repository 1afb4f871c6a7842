package de.torrotia.mobile

import androidx.test.core.app.ApplicationProvider
import de.torrotia.testsupport.freshProcess
import org.junit.rules.ExternalResource
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app as the user starts it, for test classes with MyHealthApplication, a lazy application and
 * the host's device storage: the stand-in server, its address for the application that is created
 * after it, and a fresh process each test; [host] then starts the app from the launcher.
 */
open class AppStart : ExternalResource() {

    lateinit var server: StubServer
    val host by lazy { Host(ApplicationProvider.getApplicationContext()) }

    override fun before() {
        AndroidKeyStoreStandIn.install()
        server = StubServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        freshProcess()
    }

    override fun after() {
        server.stop()
        System.clearProperty("stub.server.url")
    }
}
