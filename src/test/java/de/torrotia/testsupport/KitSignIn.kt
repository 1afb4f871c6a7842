package de.torrotia.testsupport

import android.os.Handler
import android.os.Looper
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
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter as CiamKitCenter
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter as AuthKitCenter

/**
 * Signs the backend's [StubBackend.user] in through the sign-in kit as the app's login does (the kit configured from its
 * asset by AuthenticationConfigurationCommand, then its ClientUuid and Authorize commands), the test
 * playing the browser as ciamkit/SignInTest does. Afterwards the kit holds a session, so the feature
 * screens' sign-in gate (checkActivityStartPrerequisites) lets them open.
 */
fun StubBackend.signInKit() {
    AuthKitCenter.component = null
    CiamKitCenter.component = null
    CiamKitCenter.configuration = null
    // the kit's configuration asset points at the server the property names; only while it is read
    val property = System.setProperty("stub.server.url", server.baseUrl())
    try {
        runBlocking {
            AuthKitConfigurationCommand(app, app).execute()
            AuthenticationConfigurationCommand().execute()
        }
    } finally {
        property?.let { System.setProperty("stub.server.url", it) } ?: System.clearProperty("stub.server.url")
    }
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
    val webView = controller.get().findViewById<WebView>(R.id.uiWebViewLoginForm)
    // the browser: the stand-in server answers the authorize page with the redirect carrying the code
    val authorize = URL(shadowOf(webView).lastLoadedUrl + "&login_hint=$user").openConnection() as HttpURLConnection
    authorize.instanceFollowRedirects = false
    shadowOf(webView).webViewClient.onPageFinished(webView, authorize.getHeaderField("Location"))
    awaitMain { controller.get().takeIf { it.isFinishing } }
    shadowOf(host).receiveResult(started.intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
    controller.destroy()
    shadowOf(host).clearNextStartedActivities()
    awaitMain { login.takeIf { it.valueCount() + it.errorCount() > 0 } }
    login.assertNoErrors()
}
