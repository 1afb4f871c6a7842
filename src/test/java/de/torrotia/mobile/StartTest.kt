package de.torrotia.mobile

import androidx.test.core.app.ApplicationProvider
import de.torrotia.appconfiguration.presentation.AppConfigurationHolder
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.mobile.presentation.ui.AppConfigurationErrorActivity
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import java.io.File
import java.lang.reflect.Modifier
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServer

/**
 * The start from the manifest's launcher intent through MyHealthApplication, against the stand-in
 * server, as a fresh process each: the application is created once the server's address is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    private lateinit var server: StubServer
    private val host by lazy { Host(ApplicationProvider.getApplicationContext()) }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = StubServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        freshProcess()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("stub.server.url")
    }

    @Test
    fun firstStartLandsOnTheOnboardingSignInSlide() {
        host.launchApp()
        host.await { host.top as? OnboardingSlideActivity }
        host.await { host.texts().takeIf { "Willkommen" in it } }
    }

    @Test
    fun outageAnswerShowsTheOutageScreen() {
        server.stop()
        val port = URL(System.getProperty("stub.server.url")).port
        val seed = File.createTempFile("seed", ".json").apply {
            writeText(File("../stubs/server/seed.json").readText()
                .replace("{\"identifier\": \"bcm\", \"status\": \"enabled\"}", "{\"identifier\": \"bcm\", \"status\": \"other\", \"other_description\": \"Wartung bis 14 Uhr\"}"))
        }
        server = withSeed(seed) { StubServer.start(port) }
        host.launchApp()
        host.await { host.top as? AppConfigurationErrorActivity }
        host.await { host.texts().takeIf { "Wartung bis 14 Uhr" in it } }
    }

    private fun <T> withSeed(seed: File, block: () -> T): T {
        System.setProperty("stub.server.seed", seed.path)
        try {
            return block()
        } finally {
            System.clearProperty("stub.server.seed")
        }
    }

    /**
     * The sandbox keeps static state between tests: as in a new process, no module is configured
     * (each keeps its component in a ConfigurationCenter object), no app configuration is held and
     * no Realm module is registered yet.
     */
    private fun freshProcess() {
        val classes = File("target/classes")
        classes.walk().filter { it.name == "ConfigurationCenter.class" }.forEach { file ->
            val center = Class.forName(file.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.'))
            center.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.name != "INSTANCE" }.forEach { field ->
                field.isAccessible = true
                when {
                    field.type == AtomicBoolean::class.java -> (field.get(null) as AtomicBoolean).set(false)
                    !field.type.isPrimitive && !Modifier.isFinal(field.modifiers) -> field.set(null, null)
                }
            }
        }
        AppConfigurationHolder.wrapper = null
        HukFoundationConfiguration.realmModules.clear()
        HukFoundationConfiguration.migrations.clear()
    }
}
