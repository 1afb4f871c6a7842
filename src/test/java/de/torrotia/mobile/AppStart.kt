package de.torrotia.mobile

import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.application.support.MyHealthLifecycleCallbacks
import de.torrotia.testsupport.freshProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.rules.ExternalResource
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The app as the user starts it, for test classes with MyHealthApplication, a lazy application and
 * the host's device storage: the stand-in server, its address for the application that is created
 * after it, and a fresh process each test; [host] then starts the app from the launcher. A test
 * ends once the app's background work (the push registration after sign-in) has been done for 2 s: its requests
 * take their token through the sign-in kit's command processor, which the JVM keeps, and would run
 * it in the next test's process, where no one is signed in.
 */
open class AppStart : ExternalResource() {

    lateinit var server: StubServer
    private val started = lazy { Host(ApplicationProvider.getApplicationContext()) }
    val host by started

    override fun before() {
        AndroidKeyStoreStandIn.install()
        server = StubServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        freshProcess()
    }

    override fun after() {
        if (started.isInitialized()) awaitBackgroundWork()
        server.stop()
        System.clearProperty("stub.server.url")
    }

    /** Runs the app until its background work (the push registration after sign-in) has been done for 2 s. */
    fun awaitBackgroundWork() {
        // each token the app gets (after a second's pause) starts another registration while none runs
        var idle = 0
        host.await { (if (working()) 0 else idle + 1).also { idle = it }.takeIf { it >= 40 } }
    }

    /** Whether the app's background scope (the push registration after sign-in) has work running. */
    private fun working(): Boolean {
        val callbacks = ApplicationProvider.getApplicationContext<MyHealthApplication>().lifecycleCallbacks
        val scope = MyHealthLifecycleCallbacks::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(callbacks)
        return (scope as CoroutineScope).coroutineContext.job.children.any()
    }
}
