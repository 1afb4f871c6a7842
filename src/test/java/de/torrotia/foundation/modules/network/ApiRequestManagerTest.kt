/*
 * Tests ApiRequestManager against a local StubServer. setUp points the foundation configuration's
 * base URL at the server, builds OkHttp, a Retrofit instance using Jackson, and the manager from
 * NetworkModule, and loads the app configuration from the server's /endpoints document, so that
 * endpoint keys can be resolved. performRequest resolves an EndpointIdentifier to a URL and passes
 * it to the lambda, which here makes a bare Retrofit GET. One test checks the resolved URL and a
 * global header; the other checks that an unknown key fails with MissingEndpointException.
 * tearDown removes the support header and stops the server.
 */
package de.torrotia.foundation.modules.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torrotia.appconfiguration.common.AppConfigurationContext
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.common.ConfigurationCenter
import de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand
import de.torrotia.foundation.common.di.NetworkModule
import de.torrotia.foundation.common.error.MissingEndpointException
import de.torrotia.foundation.config.GlobalHeader
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.foundation.modules.persistence.InternalStorageManagerImpl
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestManagerTest {

    private interface TextApi {
        @GET
        suspend fun get(@Url url: String): Response<ResponseBody>
    }

    private lateinit var server: StubServer
    private lateinit var manager: ApiRequestManager
    private lateinit var textApi: TextApi

    @Before
    fun setUp() {
        // ConfigurationCenter.component is static, so it is cleared to start each test without
        // one.
        ConfigurationCenter.component = null
        // Port 0 lets the system pick a free port, which baseUrl() then reports.
        server = StubServer.start(0)
        // The trailing slash is needed because Retrofit requires a base URL to end in "/".
        HukFoundationConfiguration.baseUrl = server.baseUrl() + "/"
        val module = NetworkModule()
        val okHttpClient = module.provideOkHttpClient(InternalStorageManagerImpl(ApplicationProvider.getApplicationContext()))
        textApi = module.provideRetrofit(okHttpClient, module.provideJackson()).create(TextApi::class.java)
        // The configuration load is a suspend network call, so it runs on Dispatchers.IO and
        // blocks setUp until the endpoints are in.
        val appConfiguration = runBlocking(Dispatchers.IO) {
            AppConfigurationInitializationCommand(
                okHttpClient,
                AppConfigurationRequestParameters(server.baseUrl() + "/endpoints", AppConfigurationContext.MY_HEALTH, "14.3.0", 35)
            ).execute()
        }
        // The provider is handed the loaded configuration before the manager is built on it;
        // without it, no key would resolve.
        val provider = module.provideAppConfigurationProvider().apply { onAppConfigurationLoaded(appConfiguration) }
        manager = module.provideApiRequestManager(provider)
    }

    @After
    fun tearDown() {
        HukFoundationConfiguration.headerProvider.removeHeader(GlobalHeader.SUPPORT_ID)
        server.stop()
    }

    @Test
    fun endpointKeyIsResolvedAndCalledWithTheGlobalHeaders() {
        // The header is set on the shared header provider, and the request is expected to carry it
        // as x-support-id.
        HukFoundationConfiguration.headerProvider.setHeader(GlobalHeader.SUPPORT_ID, "support-42")

        val response = runBlocking(Dispatchers.IO) {
            // The lambda receives the resolved URL; its second argument is not used.
            manager.performRequest(EndpointIdentifier.Common.IMPRINT) { url, _ -> textApi.get(url) }
        }

        // IMPRINT has to resolve to /texts/imprint on the local server.
        assertEquals(server.baseUrl() + "/texts/imprint", response.raw().request.url.toString())
        assertEquals("support-42", response.raw().request.header("x-support-id"))
        assertTrue(response.isSuccessful)
        assertTrue(response.body()!!.string().isNotEmpty())
    }

    /**
     * The test passes only if performRequest throws MissingEndpointException.
     */
    @Test(expected = MissingEndpointException::class)
    fun unknownEndpointKeyFailsAsMissingEndpoint() {
        // An identifier whose value appears nowhere in the loaded endpoints.
        val unknown = object : de.torrotia.appconfiguration.presentation.model.EndpointIdentifier {
            override val value = "no_such_endpoint"
        }
        runBlocking(Dispatchers.IO) {
            manager.performRequest(unknown) { url, _ -> textApi.get(url) }
        }
    }
}
