/*
 * Runs a full sign-in through the kit's commands against a local stub server, with the test doing
 * the browser's part by requesting the authorize URL itself and handing the redirect to the login
 * screen's WebViewClient. Each test starts from static configuration reset in setUp. The shared
 * path goes through authorize: ClientUuidCommand and AuthorizeCommand are subscribed, the resolver
 * starts the login activity from the host, the redirect finishes it, and its result goes back to
 * the host. After that, the token, state, logout and id-token commands are checked against what
 * the server did. One test checks that the biometric link dialog survives a parcelled state
 * restore.
 */
package de.torrotia.ciamkit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.domain.models.SelfService
import de.torrotia.ciamkit.presentation.CiamManager
import de.torrotia.ciamkit.presentation.biometric.LinkTokenDialogFragment
import de.torrotia.ciamkit.presentation.biometric.TAG_FRAGMENT_BIOMETRIC_LINK
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegateImpl
import de.torrotia.ciamkit.presentation.commandoutputs.AccessTokenCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.AuthorizeCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.IdTokenCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.StateCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.TokenDecoderCommandOutput
import de.torrotia.ciamkit.presentation.commands.AccessTokenCommand
import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand
import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand
import de.torrotia.ciamkit.presentation.commands.Command
import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand
import de.torrotia.ciamkit.presentation.commands.IdTokenCommand
import de.torrotia.ciamkit.presentation.commands.InvalidationCommand
import de.torrotia.ciamkit.presentation.commands.LogoutCommand
import de.torrotia.ciamkit.presentation.commands.StateCommand
import de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand
import de.torrotia.ciamkit.presentation.errors.AuthorizeFailedError
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.redirectRequest

/** Sign-in, refresh and logout through the kit's commands against the stand-in sign-in server; the test plays the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {

    /**
     * Started afresh in setUp and stopped in tearDown, so each test gets its own server and base
     * URL.
     */
    private lateinit var server: StubServer
    /**
     * Lateinit and set at the end of setUp; the resolver reads it only when a login is requested,
     * which is always later.
     */
    private lateinit var host: ComponentActivity

    /**
     * Supplies the host activity the kit needs to start its login screen, and turns down both
     * biometric questions at once so that no prompt or link dialog holds up a test.
     */
    private val resolver = object : CiamKitResolver {
        override fun requestUserAuthentication(startUserAuthentication: (ComponentActivity) -> Unit) {
            // Posted to the main looper rather than called directly, so the host starts the login
            // activity on the main thread; authorize then waits on the main looper until that
            // start is recorded.
            Handler(Looper.getMainLooper()).post { startUserAuthentication(host) }
        }

        // Answers every biometric prompt as CANCELED without showing anything.
        override fun requestBiometricAuthentication(biometricIdentifier: de.torrotia.ciamkit.presentation.biometric.identifier.BiometricIdentifier,
                                                    prompt: de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt) =
            Single.just(de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult.CANCELED)

        // Answers every link offer as CANCEL, so a sign-in never waits on the link question.
        override fun requestBiometricLink(tokenDelegate: de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate,
                                          linkingType: de.torrotia.ciamkit.domain.models.LinkingType) = Single.just(LinkingResult.CANCEL)
    }

    @Before
    fun setUp() {
        // Installed before any kit command runs, so the kit's key handling works on the JVM.
        AndroidKeyStoreStandIn.install()
        // The URL is read back from the server below, so every configured URI points at this run's
        // instance.
        server = StubServer.start(0)
        val base = server.baseUrl()
        // The kit keeps its component and configuration in static fields; clearing both stops a
        // previous test's server URL or state from carrying over.
        ConfigurationCenter.component = null
        ConfigurationCenter.configuration = null
        // Every endpoint sits under base/auth. The selfServices logout path "/accounts/%s/logout"
        // is the same path the logout helper calls with an account id filled in.
        val configuration = Configuration(
            application = ApplicationProvider.getApplicationContext(),
            baseUrl = "$base/auth/",
            applicationId = "myhealth",
            clientId = "myhealth-android",
            tenant = "myhealth",
            redirectUri = "huk-digs://oauth2/callback",
            authorizeUri = "$base/auth/authorize",
            singleSignOn = emptyList(),
            registrationUri = "$base/auth/clients",
            tokenUri = "$base/auth/token",
            selfServices = SelfService("$base/auth/selfservice", "/accounts/%s/logout", "/accounts/%s/mandates", "myhealth")
        )
        // Must run before any other command, since the commands below read this configuration.
        run(ConfigurationCommand(configuration))
        // A resumed activity that the resolver hands to the kit for starting the login screen.
        host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signInEndsWithTokensTheKitDecodes() {
        val token = signIn()
        // Decodes the raw access token through the kit itself. "acc-1001" and partner "1001" are
        // the stub server's signed-in account.
        val claims = (run(TokenDecoderCommand(token.rawToken)) as TokenDecoderCommandOutput).decodedToken
        assertEquals("acc-1001", claims.getString("sub"))
        assertEquals("1001", token.partnerId)
        // A successful sign-in also leaves a refresh token stored.
        assertTrue((run(StateCommand()) as StateCommandOutput).isRefreshTokenStored)
    }

    @Test
    fun wrongPkceChallengeIsRefused() {
        // Only the code_challenge parameter is replaced. The verifier the kit sends with the token
        // request then no longer matches, so the server refuses the code exchange.
        val observer = authorize { it.replace(Regex("code_challenge=[^&]+"), "code_challenge=AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA") }
        // The token request is refused, so the login ends as failed (not as cancelled by the user).
        observer.assertError { it is CiamKitError && generateSequence<Throwable>(it) { e -> e.cause }.last() is AuthorizeFailedError }
        // A refused exchange leaves no refresh token behind.
        assertFalse((run(StateCommand()) as StateCommandOutput).isRefreshTokenStored)
    }

    @Test
    fun refreshGivesANewAccessToken() {
        val first = signIn()
        // The second request within the token's lifetime returns the identical raw token.
        assertEquals(first.rawToken, accessToken().rawToken) // still valid: from the cache
        // Dropping the cached token for the scope forces the next request to go through a refresh.
        run(InvalidationCommand(InvalidationCommand.InvalidationScope.Scopes(listOf(SCOPE))))
        val second = accessToken()
        // The refresh yields a different token for the same account.
        assertNotEquals(first.rawToken, second.rawToken)
        assertEquals(first.accountId, second.accountId)
    }

    @Test
    fun refreshAnsweredInvalidGrantWipesTheRefreshToken() {
        val token = signIn()
        // The session ends elsewhere (another device logs out): the server drops the refresh token.
        assertEquals(200, logout(token).responseCode)
        // Drops the cached access token so the next request has to use the refresh token.
        run(InvalidationCommand(InvalidationCommand.InvalidationScope.Scopes(listOf(SCOPE))))

        // Uses executeCommands with test() instead of run, because run's blockingGet would throw
        // the error instead of letting it be inspected.
        val refused = CiamManager.executeCommands(AccessTokenCommand(AccessTokenCommand.AccessTokenScope.Scope(SCOPE))).test()
        refused.await()
        // The refusal arrives as a CiamKitError whose direct cause is InvalidRefreshTokenError.
        refused.assertError { it is CiamKitError && it.cause is InvalidRefreshTokenError }
        // The refused refresh token is removed locally as well.
        assertFalse((run(StateCommand()) as StateCommandOutput).isRefreshTokenStored)
    }

    @Test
    fun logoutClearsTheLocalState() {
        val token = signIn()
        // Runs the kit's logout.
        run(LogoutCommand())
        val state = run(StateCommand()) as StateCommandOutput
        assertFalse(state.isRefreshTokenStored)
        // Both the stored flag and the persisted flag are expected to be cleared.
        assertFalse(state.isRefreshTokenPersisted)
        // The server ended the session too: the token from before the logout is no longer taken.
        assertEquals(401, logout(token).responseCode)
    }

    @Test
    fun idTokenIsATokenTheKitDecodes() {
        signIn()
        // The id token for the same scope, as a raw JSON web token string.
        val idToken = (run(IdTokenCommand(AccessTokenCommand.AccessTokenScope.Scope(SCOPE))) as IdTokenCommandOutput).idToken.jsonToken
        val claims = (run(TokenDecoderCommand(idToken)) as TokenDecoderCommandOutput).decodedToken
        // "erika" is the stub account's user name.
        assertEquals("erika", claims.getString("preferred_username"))
    }

    @Test
    fun linkQuestionShowsAgainWhenItsScreenIsRestoredInANewProcess() {
        // The AppCompat theme is set before setup, because AppCompatActivity refuses to start
        // without a Theme.AppCompat theme.
        val shown = Robolectric.buildActivity(AppCompatActivity::class.java)
        shown.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        shown.setup()
        LinkTokenDelegateImpl().showLinkTokenDialog(shown.get(), LinkingType.BIOMETRIC_ONLY)
        // Lets the fragment transaction that shows the dialog run.
        shadowOf(Looper.getMainLooper()).idle()
        // the screen goes behind another, its state is saved (through a parcel, as the system keeps it) and the process ends
        val saved = Bundle()
        // Goes through pause and stop before saving, as the system does, then destroys the screen.
        shown.pause().stop().saveInstanceState(saved).destroy()
        // The write and read through a Parcel keep only what really serializes, the same as state
        // kept across process death.
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the fragment state classes inside the bundle can be read
        // back.
        val kept = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = SignInTest::class.java.classLoader }
        // The bundle has been copied out by this point, so the parcel can be recycled.
        parcel.recycle()

        val restored = Robolectric.buildActivity(AppCompatActivity::class.java)
        restored.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Setup with the kept bundle makes the FragmentManager recreate the dialog fragment.
        restored.setup(kept)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no fragment with this tag was restored.
        val question = restored.get().supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_BIOMETRIC_LINK) as LinkTokenDialogFragment
        // requireDialog throws if the fragment came back without a dialog.
        assertTrue(question.requireDialog().isShowing)
    }

    /**
     * Returns an unopened GET connection with the access token as Bearer. Reading responseCode
     * sends the request: 200 while the session lives, 401 once it has ended.
     */
    private fun logout(token: de.torrotia.ciamkit.presentation.model.AccessTokenEntity) =
        (URL("${server.baseUrl()}/auth/selfservice/accounts/${token.accountId}/logout").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer ${token.rawToken}") }

    /** The login as the app runs it: client UUID, authorize in the WebView, then an access token. */
    private fun signIn(): de.torrotia.ciamkit.presentation.model.AccessTokenEntity {
        // An identity edit, so the unchanged authorize URL is requested.
        val observer = authorize { it }
        observer.assertNoErrors()
        // values()[0] is the output list of the single emission. Index 1 holds AuthorizeCommand's
        // output because it was passed after ClientUuidCommand.
        assertTrue((observer.values()[0][1] as AuthorizeCommandOutput).userAuthenticated)
        return accessToken()
    }

    /**
     * Goes through the kit, so the cache, invalidation and refresh behaviour all apply.
     */
    private fun accessToken() =
        (run(AccessTokenCommand(AccessTokenCommand.AccessTokenScope.Scope(SCOPE))) as AccessTokenCommandOutput).accessToken

    /** Runs the login commands; plays the browser on the authorize URL (edited by [browser]) and hands the redirect to the WebViewClient. */
    private fun authorize(browser: (String) -> String): TestObserver<List<de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput<out Command>>> {
        // Subscribing starts the commands; the AuthorizeCommand reaches the resolver, which posts
        // the start to the host.
        val observer = CiamManager.executeCommands(ClientUuidCommand(), AuthorizeCommand(resolver)).test()
        // The intent the host started for a result is the login screen's intent.
        val started = awaitMain { shadowOf(host).nextStartedActivityForResult }
        // Built with that exact intent, so the login screen sees the kit's request.
        val controller = Robolectric.buildActivity(UserAuthenticationActivity::class.java, started.intent).setup()
        val activity = controller.get()
        val webView = activity.findViewById<WebView>(R.id.uiWebViewLoginForm)
        // The login screen loads the authorize URL into its WebView; the test reads it back
        // instead of building it.
        val authorizeUrl = shadowOf(webView).lastLoadedUrl

        val connection = URL(browser(authorizeUrl)).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location, which is the app's redirect URI
        // with the result, can be read.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        val redirect = connection.getHeaderField("Location")

        val client = shadowOf(webView).webViewClient
        // The client must not take over loading the redirect.
        assertFalse(client.shouldOverrideUrlLoading(webView, redirectRequest(redirect)))
        // Reports the redirect as a finished page; this is what makes the login screen finish,
        // which the next line waits for.
        client.onPageFinished(webView, redirect)
        // takeIf turns false into null, so the wait goes on until the activity finishes.
        awaitMain { activity.isFinishing.takeIf { it } }
        // Passes the login screen's result to the host, as the system would once it finishes.
        shadowOf(host).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        controller.destroy()
        // Waits for either an emission or an error, so failing tests return here too.
        awaitMain { observer.takeIf { it.valueCount() + it.errorCount() > 0 } }
        return observer
    }

    /**
     * Runs one command, blocks for its output list and takes the first output. An error is thrown
     * into the test.
     */
    private fun run(command: Command) = CiamManager.executeCommands(command).blockingGet()[0]

    private companion object {
        /**
         * The same value as the configured tenant and application id.
         */
        const val SCOPE = "myhealth"
    }
}
