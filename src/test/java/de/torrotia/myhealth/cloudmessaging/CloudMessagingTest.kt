/*
 * Configures cloud messaging against a StubBackend rule as a stage build, then checks topics,
 * token registration and incoming messages. The topic test runs the topic command and view model
 * directly. The push tests get a CloudMessagingService from Robolectric after signing in to the
 * kit, or only configuring it, and after starting Firebase through its init provider. Asynchronous
 * results such as the installation id, the server's stored token and the posted notifications are
 * polled with awaitMain until non-null, and notifications are read back through the shadow
 * NotificationManager.
 */
package de.torrotia.myhealth.cloudmessaging

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingConfigurationCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand
import de.torrotia.myhealth.cloudmessaging.presentation.service.CloudMessagingService
import de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.getDeepLink
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import de.torrotia.testsupport.awaitMain
import de.torrotia.testsupport.configureKit
import de.torrotia.testsupport.registeredToken
import de.torrotia.testsupport.signInToKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class CloudMessagingTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        // A stage build: the debug builds add the device's push identifiers, which need Play services.
        backend.app.buildType = ApplicationInformationEntity.BuildType.STAGE
        // The component is static, so it is cleared to make the command build one for this
        // backend's app.
        ConfigurationCenter.component = null
        CloudMessagingConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun topicsBecomeNotificationChannelsAndASwitchIsSaved() = runBlocking(Dispatchers.IO) {
        // Loads the topics, and each one becomes a notification channel named after the topic.
        CloudMessagingTopicCommand().execute()
        val channels = (backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(mapOf(NEW_DOCUMENT to "Neue Dokumente", BILL_STATUS to "Rechnungsstatus"),
            channels.associate { it.id to it.name.toString() }.filterKeys { it != "miscellaneous" })

        val viewModel = CloudMessagingTopicViewModel().also { ConfigurationCenter.component!!.inject(it) }
        // One topic is unsubscribed, so the next load must show it off and the other topic still
        // on.
        viewModel.unsubscribe(BILL_STATUS)

        // blockingGet waits for the use case's single result.
        val topics = viewModel.useCase.execute(true).blockingGet().topics
        assertEquals(mapOf(NEW_DOCUMENT to true, BILL_STATUS to false), topics.associate { it.identifier to it.isSubscribed })
    }

    /** Signed in (or the kit only configured), Firebase started by the manifest's provider, and the service the system starts for a push event. */
    private fun pushService(signedIn: Boolean = true): CloudMessagingService {
        // The kit's session, or its absence, is set up before Firebase starts and before the
        // service exists.
        if (signedIn) backend.signInToKit() else backend.configureKit()
        // Firebase is initialised through its manifest provider before the service or
        // FirebaseInstallations is used.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${backend.app.packageName}.firebaseinitprovider")
        return Robolectric.buildService(CloudMessagingService::class.java).create().get()
    }

    @Test
    fun newTokenIsRegisteredForThisDevice() {
        // Called directly, as Firebase would call it when the token changes.
        pushService().onNewToken("token-1")
        val id = FirebaseInstallations.getInstance().id
        val device = awaitMain { id.takeIf { it.isComplete }?.result }
        // The key passed to registeredToken goes with the stage build type set in setUp.
        assertEquals("token-1", awaitMain { backend.server.registeredToken(device, "YOUR_STAGE_API_KEY") })
    }

    @Test
    fun newTokenIsNotRegisteredWithoutASession() {
        pushService(signedIn = false).onNewToken("token-1")
        val id = FirebaseInstallations.getInstance().id
        val device = awaitMain { id.takeIf { it.isComplete }?.result }
        // Long enough for a registration to reach the server, had one been sent.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Without a session the token must never have reached the server, so the lookup stays
        // null.
        assertNull(backend.server.registeredToken(device, "YOUR_STAGE_API_KEY"))
    }

    @Test
    fun messageIsShownOnItsTopicsChannelAndClearsTheMenuCache() {
        // A data-only message: title, message and topicId are all read from its data map.
        pushService().onMessageReceived(RemoteMessage.Builder("device").setData(
            mapOf("title" to "Neue Rechnung", "message" to "Ihre Rechnung wurde bearbeitet.", "topicId" to BILL_STATUS)).build())
        val manager = backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = awaitMain { shadowOf(manager).allNotifications.firstOrNull() }
        // The notification is posted on the channel whose id is the message's topicId.
        assertEquals(BILL_STATUS, shown.channelId)
        assertEquals("Neue Rechnung", shown.extras.getString("android.title"))
        assertEquals("Ihre Rechnung wurde bearbeitet.", shown.extras.getString("android.text"))
        assertEquals("Rechnungsstatus", manager.getNotificationChannel(BILL_STATUS).name)
        // One push clears only the navigation menu cache, not all menu caches.
        assertEquals(listOf(FeatureAction.Menu.CLEAR_NAVIGATION_MENU_CACHE), backend.app.executedActions)
    }

    @Test
    fun eachNotificationOpensItsOwnLink() {
        val service = pushService()
        val manager = backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val links = mapOf("Rechnung bearbeitet" to DeepLinkRoot.Submission.List.value, "Neues Dokument" to DeepLinkRoot.Inbox.List.value)
        // Each message is waited for before the next is sent, so shown counts the notifications
        // posted so far: 1, then 2.
        links.entries.forEachIndexed { shown, (title, link) ->
            service.onMessageReceived(RemoteMessage.Builder("device").setData(mapOf("title" to title, "deeplink" to link)).build())
            awaitMain<List<*>> { shadowOf(manager).allNotifications.takeIf { it.size == shown + 1 } }
        }
        // the older notification's tap still opens its own link
        assertEquals(links, shadowOf(manager).allNotifications.associate {
            // Each notification's content PendingIntent is unwrapped to the intent it saved, and
            // that intent's deep link is compared per title.
            it.extras.getString("android.title") to shadowOf(it.contentIntent).savedIntent.getDeepLink()?.value
        })
    }

    @Test
    fun aMessageArrivingDuringTheFirstTopicLookupShowsBoth() {
        // Both messages are sent back to back, before the first topic lookup can finish, and
        // neither carries a topicId.
        val service = pushService()
        val titles = setOf("Rechnung bearbeitet", "Neues Dokument")
        titles.forEach { service.onMessageReceived(RemoteMessage.Builder("device").setData(mapOf("title" to it)).build()) }
        val manager = backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Compared as a set, because the two notifications may be posted in either order.
        assertEquals(titles, awaitMain { shadowOf(manager).allNotifications.takeIf { it.size == 2 } }
            .map { it.extras.getString("android.title") }.toSet())
    }

    /**
     * Topic ids shared by the backend's data and the assertions.
     */
    private companion object {
        /** The seed's topics (the settings screen takes a topic's id as a UUID) */
        const val NEW_DOCUMENT = "0b6c1f3e-2a4d-4c8e-9f10-5d7a3b2e1c01"
        const val BILL_STATUS = "0b6c1f3e-2a4d-4c8e-9f10-5d7a3b2e1c02"
    }
}
