package de.torrotia.myhealth.cloudmessaging

import android.app.NotificationManager
import android.content.Context
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingConfigurationCommand
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingTopicCommand
import de.torrotia.myhealth.cloudmessaging.presentation.viewmodel.CloudMessagingTopicViewModel
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.testsupport.StubBackend
import de.torrotia.testsupport.TestApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class CloudMessagingTopicTest {

    @get:Rule
    val backend = StubBackend()

    @Before
    fun setUp() = runBlocking {
        // A stage build: the debug builds add the device's push identifiers, which need Play services.
        backend.app.buildType = ApplicationInformationEntity.BuildType.STAGE
        ConfigurationCenter.component = null
        CloudMessagingConfigurationCommand(backend.app, backend.app).execute()
    }

    @Test
    fun topicsBecomeNotificationChannelsAndASwitchIsSaved() = runBlocking(Dispatchers.IO) {
        CloudMessagingTopicCommand().execute()
        val channels = (backend.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels
        assertEquals(mapOf("inbox-new-document" to "Neue Dokumente", "bill-status" to "Rechnungsstatus"),
            channels.associate { it.id to it.name.toString() }.filterKeys { it != "miscellaneous" })

        val viewModel = CloudMessagingTopicViewModel().also { ConfigurationCenter.component!!.inject(it) }
        viewModel.unsubscribe("bill-status")

        val topics = viewModel.useCase.execute(true).blockingGet().topics
        assertEquals(mapOf("inbox-new-document" to true, "bill-status" to false), topics.associate { it.identifier to it.isSubscribed })
    }
}
