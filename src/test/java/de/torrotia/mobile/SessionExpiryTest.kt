package de.torrotia.mobile

import androidx.test.core.app.ApplicationProvider
import de.torrotia.mobile.presentation.application.MyHealthApplication
import de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Signing in again in one session, from the launcher, against a server whose session lasts seconds. A class of its
 * own (its own JVM): a sign-in the kit starts as the session ends keeps its command processor, which the JVM keeps,
 * waiting after the test, and a next test's start would wait on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyHealthApplication::class, shadows = [Host.DeviceStorage::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class SessionExpiryTest {

    @get:Rule
    val start = object : AppStart() {
        // a session of 30 s, whose access tokens last a second past the sign-in kit's 30 s leeway
        override fun before() {
            val seed = File.createTempFile("seed", ".json").apply {
                writeText(File("../stubs/server/seed.json").readText()
                    .replace("\"accessTokenLifetime\": 900", "\"accessTokenLifetime\": 31").replace("\"refreshTokenLifetime\": 2592000", "\"refreshTokenLifetime\": 30"))
            }
            System.setProperty("stub.server.seed", seed.path)
            super.before()
            System.clearProperty("stub.server.seed")
        }
    }
    private val host get() = start.host

    @Test
    fun signingInAgainAfterTheSessionExpiredOpensTheInbox() {
        host.signInThroughOnboarding()
        host.await { host.texts().takeIf { "Postfach" in it } }
        Thread.sleep(31_000)
        host.tap("Postfach")
        // the kit's sign-in page again, answered as the first one was, and its biometric link question again
        val app = ApplicationProvider.getApplicationContext<MyHealthApplication>()
        val notNow = app.getString(de.torrotia.ciamkit.R.string.ciamkit_biometric_link_cancel)
        host.await { host.texts().takeIf { notNow in it && host.top is InboxListActivity } }
        host.tap(notNow)
        host.await { host.texts().takeIf { app.getString(de.torrotia.myhealth.inbox.list.R.string.label_inbox_activate_title) in it } }
    }
}
