package de.torrotia.commons.billmanagement

import android.app.Activity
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
import de.torrotia.commons.billmanagement.presentation.command.BillConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthKitConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand
import de.torrotia.myhealth.contract.presentation.command.ContractConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.model.PropertyIdentifier
import de.torrotia.myhealth.submission.gallero.presentation.command.SubmissionGalleroInitializationCommand
import de.torrotia.myhealth.user.presentation.command.UserConfigurationCommand
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.awaitMain
import io.reactivex.Single
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The bill module as the app starts it (ModuleConfigurationExecutor, then ModuleInitialisationExecutor's
 * scanner licence from the app configuration), each module's component dropped first. With [kitSignIn]
 * the user also signs in through the sign-in kit, which the feature screens ask for a session; the test
 * plays the browser as ciamkit/SignInTest does.
 */
internal fun StubBackend.startBillModule(kitSignIn: Boolean = false) = runBlocking {
    de.torrotia.commons.billmanagement.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.datastore.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.gallero.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.imaging.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.tips.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.faq.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.settings.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.submission.transmission.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.contract.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.user.common.ConfigurationCenter.component = null
    de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter.component = null
    de.torrotia.ciamkit.domain.configuration.ConfigurationCenter.component = null
    de.torrotia.ciamkit.domain.configuration.ConfigurationCenter.configuration = null
    UserConfigurationCommand(app, app).execute()
    ContractConfigurationCommand(app, app).execute()
    BillConfigurationCommand(app, app).execute()
    SubmissionGalleroInitializationCommand(app, app.foundation.appConfiguration!!.getProperty(PropertyIdentifier.Bill.GALLERO_LICENCE_KEY)).execute()
    if (kitSignIn) {
        System.setProperty("stub.server.url", server.baseUrl())
        AuthKitConfigurationCommand(app, app).execute()
        AuthenticationConfigurationCommand().execute()
        signInThroughKit()
    }
}

private fun signInThroughKit() {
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
    val observer = CiamManager.executeCommands(ClientUuidCommand(), AuthorizeCommand(resolver)).test()
    val started = awaitMain { shadowOf(host).nextStartedActivityForResult }
    val login = Robolectric.buildActivity(UserAuthenticationActivity::class.java, started.intent).setup()
    val webView = login.get().findViewById<WebView>(R.id.uiWebViewLoginForm)
    val browser = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
    browser.instanceFollowRedirects = false
    val redirect = browser.getHeaderField("Location")
    shadowOf(webView).webViewClient.run {
        shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })
        onPageFinished(webView, redirect)
    }
    awaitMain { login.get().isFinishing.takeIf { it } }
    shadowOf(host).receiveResult(started.intent, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
    login.destroy()
    awaitMain { observer.takeIf { it.valueCount() + it.errorCount() > 0 } }
    observer.assertNoErrors()
}

/** Hands [caller] the result of the activity it started last, as the system does once that activity finishes. */
internal fun deliverResult(caller: Activity, started: Activity) {
    val request = shadowOf(caller).nextStartedActivityForResult ?: error("nothing started")
    shadowOf(caller).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
}
