package de.torrotia.testsupport

import androidx.test.core.app.ApplicationProvider
import de.torrotia.foundation.modules.authentication.AuthenticationManager
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/**
 * Per test: the stand-in server, the [TestApplication]'s foundation loaded from it, and a
 * signed-in user whose tokens the foundation's requests carry.
 */
class StubBackend(private val user: String = "erika") : ExternalResource() {

    lateinit var server: StubServer
    lateinit var signIn: StubSignIn
    val app: TestApplication get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        server = StubServer.start(0)
        app.startFoundation(server.baseUrl())
        signIn = StubSignIn(server.baseUrl(), user)
        app.foundation.registerAuthenticationHandler(signIn)
    }

    override fun after() {
        AuthenticationManager.authenticationHandler = null
        runCatching { server.stop() }
    }
}

/** Runs the main looper until [condition] gives a value (the modules post their results there). */
fun <T : Any> awaitMain(condition: () -> T?): T {
    repeat(500) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        condition()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The push token the stand-in server holds for [device], read as the app's status request reads it (with the build's [apiKey]). */
fun StubServer.registeredToken(device: String, apiKey: String): String? {
    val status = URL("${baseUrl()}/push/device/$device/status").openConnection() as HttpURLConnection
    status.setRequestProperty("x-api-key", apiKey)
    return if (status.responseCode == 200) JSONObject(status.inputStream.reader().readText()).getString("token") else null
}
