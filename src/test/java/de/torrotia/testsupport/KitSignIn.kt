package de.torrotia.testsupport

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import de.torrotia.ciamkit.R
import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.presentation.CiamManager
import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand
import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity
import de.torrotia.myhealth.authkit.presentation.command.AuthKitConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand
import io.reactivex.Single
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Leaves the sign-in kit with a session, as the app's login does: the auth kit configures the kit
 * from the app's configuration asset (its host set to the stand-in server), then the kit's login
 * runs with the test playing the browser (as in ciamkit/SignInTest). The screens' and services'
 * session checks (AuthenticationWrapper.isLoginSessionActive) then pass.
 */
fun StubBackend.signInToKit() {
    configureKit()
    loginToKit()
}

/** The kit's login as the app's runs it, the test playing the browser, with the kit already configured (by the app's start, or [configureKit]). */
fun loginToKit() {
    val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val resolver = object : CiamKitResolver {
        override fun requestUserAuthentication(startUserAuthentication: (ComponentActivity) -> Unit) {
            Handler(Looper.getMainLooper()).post { startUserAuthentication(host) }
        }

        override fun requestBiometricAuthentication(biometricIdentifier: de.torrotia.ciamkit.presentation.biometric.identifier.BiometricIdentifier,
                                                    prompt: de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt) =
            Single.just(BiometricAuthenticationResult.CANCELED)

        override fun requestBiometricLink(tokenDelegate: de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate,
                                          linkingType: de.torrotia.ciamkit.domain.models.LinkingType) = Single.just(LinkingResult.CANCEL)
    }
    val login = CiamManager.executeCommands(ClientUuidCommand(), AuthorizeCommand(resolver)).test()
    val started = awaitMain { shadowOf(host).nextStartedActivityForResult }
    val controller = Robolectric.buildActivity(UserAuthenticationActivity::class.java, started.intent).setup()
    val activity = controller.get()
    val webView = activity.findViewById<WebView>(R.id.uiWebViewLoginForm)
    // The browser's part: the authorize page answers with the redirect, which goes to the kit's WebViewClient.
    val connection = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
    connection.instanceFollowRedirects = false
    val redirect = connection.getHeaderField("Location")
    val client = shadowOf(webView).webViewClient
    client.shouldOverrideUrlLoading(webView, redirectRequest(redirect))
    client.onPageFinished(webView, redirect)
    awaitMain { activity.isFinishing.takeIf { it } }
    shadowOf(host).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    controller.destroy()
    // the login screen's start is the kit's, not the screen's under test
    shadowOf(host).clearNextStartedActivities()
    awaitMain { login.takeIf { it.valueCount() + it.errorCount() > 0 } }
    login.assertNoErrors()
}

/** The sign-in kit configured as at the app's start (auth kit, then the kit from the app's asset), with nobody signed in. */
fun StubBackend.configureKit() {
    System.setProperty("stub.server.url", server.baseUrl())
    de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter.component = null
    de.torrotia.ciamkit.domain.configuration.ConfigurationCenter.component = null
    de.torrotia.ciamkit.domain.configuration.ConfigurationCenter.configuration = null
    runBlocking {
        AuthKitConfigurationCommand(app, app).execute()
        AuthenticationConfigurationCommand().execute()
    }
    System.clearProperty("stub.server.url")
}

/** The browser's request for a redirect to [url], as the kit's WebViewClient is handed it. */
fun redirectRequest(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
