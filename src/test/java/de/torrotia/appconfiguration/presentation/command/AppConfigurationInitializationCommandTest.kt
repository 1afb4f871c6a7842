/*
 * Runs AppConfigurationInitializationCommand for real against a local stub server under
 * Robolectric, then checks what it leaves in the static AppConfigurationHolder. Every test starts
 * with the static holders cleared and a fresh server, so results cannot leak between tests. A
 * shared listener collects every identifier-not-found report, which lets the tests match thrown
 * exceptions against reported ones. The tests cover a successful load, lookups of unknown
 * identifiers, and a failed request.
 */
package de.torrotia.appconfiguration.presentation.command

import android.app.Application
import de.torrotia.appconfiguration.common.AppConfigurationContext
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.common.ConfigurationCenter
import de.torrotia.appconfiguration.common.FeatureStatus
import de.torrotia.appconfiguration.presentation.AppConfigurationHolder
import de.torrotia.appconfiguration.presentation.error.AppConfigurationInitializationException
import de.torrotia.appconfiguration.presentation.error.EndpointNotFoundException
import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException
import de.torrotia.appconfiguration.presentation.listener.IdentifierNotFoundListener
import de.torrotia.appconfiguration.presentation.model.EndpointIdentifier
import de.torrotia.appconfiguration.presentation.model.FeatureIdentifier
import de.torrotia.appconfiguration.presentation.model.PropertyIdentifier
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Robolectric with a plain Application supplies the Android classes the command touches, so the
 * tests run on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigurationInitializationCommandTest {

    private lateinit var server: StubServer
    /**
     * Filled by the listener in the order reports arrive. The field is re-created for each test
     * instance, so counts start at zero.
     */
    private val notFound = mutableListOf<IdentifierNotFoundException>()
    private val listener = object : IdentifierNotFoundListener {
        override fun onIdentifierNotFound(exception: IdentifierNotFoundException) {
            notFound += exception
        }
    }

    /**
     * Wraps a raw key in an anonymous EndpointIdentifier, since lookups take identifiers rather
     * than strings.
     */
    private fun endpoint(key: String) = object : EndpointIdentifier { override val value = key }

    /**
     * runBlocking makes the command finish before returning, so the holder can be checked right
     * after the call. Any exception thrown by execute propagates to the test.
     */
    private fun initialize(url: String) = runBlocking {
        AppConfigurationInitializationCommand(
            okHttpClient = OkHttpClient(),
            requestParameters = AppConfigurationRequestParameters(
                url = url,
                context = AppConfigurationContext.MY_HEALTH,
                applicationVersion = "14.0.5",
                apiLevel = 35
            ),
            listener = listener
        ).execute()
    }

    @Before
    fun setUp() {
        // Both static holders are cleared first, so a wrapper left by an earlier test cannot make
        // a later assertion pass.
        ConfigurationCenter.component = null
        AppConfigurationHolder.wrapper = null
        server = StubServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun readsFeaturesEndpointsAndPropertiesThroughTheHolder() {
        initialize(server.baseUrl() + "/endpoints")
        // The !! fails the test at once if the command did not fill the holder.
        val configuration = AppConfigurationHolder.wrapper!!

        // The expected URL is built from the server's own base URL, so the check holds whatever
        // address the server reports.
        assertEquals(server.baseUrl() + "/user", configuration.getEndpoint(endpoint("userdata")).url)
        assertEquals("myhealth", configuration.getEndpoint(endpoint("userdata")).scope)
        val feature = { key: String -> configuration.getFeature(object : FeatureIdentifier { override val value = key }) }
        assertEquals(FeatureStatus.ENABLED, feature("inbox").status)
        // Same request parameters as the other feature, yet a different status. This shows that
        // status is not always ENABLED once a feature is found.
        assertEquals(FeatureStatus.VERSION_UNSUPPORTED, feature("back_training").status)
        val property = object : PropertyIdentifier { override val value = "gallero-document-quality-threshold" }
        assertEquals("reasonable", configuration.getProperty(property))
    }

    @Test
    fun unknownEndpointThrowsAndTellsTheListener() {
        initialize(server.baseUrl() + "/endpoints")
        val configuration = AppConfigurationHolder.wrapper!!

        try {
            configuration.getEndpoint(endpoint("no_such_endpoint"))
            // If no exception is thrown, fail raises an AssertionError that the catch below does
            // not match, so the test fails.
            fail()
        } catch (e: EndpointNotFoundException) {
            // single() also requires exactly one report, which proves the listener saw the very
            // exception that was thrown, and only once.
            assertSame(e, notFound.single())
        }
        assertNull(configuration.getEndpointOrNull(endpoint("no_such_endpoint")))
        // The count rises to 2, so the null-returning lookup still reports to the listener even
        // though it does not throw.
        assertEquals(2, notFound.size)
    }

    @Test
    fun failedRequestKeepsTheHolderEmpty() {
        try {
            // The request path is not served as a configuration, so initialization is expected to
            // throw.
            initialize(server.baseUrl() + "/no-config-here")
            fail()
        } catch (e: AppConfigurationInitializationException) {
            // The holder must still be null after the failure, so no partial configuration becomes
            // visible.
            assertTrue(AppConfigurationHolder.wrapper == null)
        }
    }
}
