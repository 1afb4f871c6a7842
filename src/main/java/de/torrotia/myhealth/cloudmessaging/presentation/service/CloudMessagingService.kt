/*
 * Turns Firebase Cloud Messaging data messages into local notifications and passes refreshed
 * tokens on. onCreate injects the two use cases through ConfigurationCenter, so it has to run
 * before either callback reads them. A message needs a "title" entry. With an active session, its
 * "topicId" picks the notification channel from the retrieved topics. Without a session, or when
 * retrieval fails, a default channel built from string resources is used instead. Each
 * notification path ends in the private sendNotification, which adds text and an optional
 * deep-link target, then clears the navigation menu cache.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.service

import com.dynatrace.android.agent.Dynatrace
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import de.torrotia.foundation.extensions.ioMain
import de.torrotia.myhealth.authkit.presentation.extensions.isUserSessionsActive
import de.torrotia.myhealth.cloudmessaging.R.string.cloud_messaging_channel_id_default
import de.torrotia.myhealth.cloudmessaging.R.string.cloud_messaging_channel_name_default
import de.torrotia.myhealth.cloudmessaging.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTokenRefreshUseCase
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicRetrieveUseCase
import de.torrotia.myhealth.cloudmessaging.presentation.service.extensions.NotificationChannelConfiguration
import de.torrotia.myhealth.cloudmessaging.presentation.service.extensions.NotificationConfiguration
import de.torrotia.myhealth.cloudmessaging.presentation.service.extensions.sendNotification
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.extension.getApplicationDelegate
import de.torrotia.myhealth.navigation.presentation.extensions.createNavigationIntent
import de.torrotia.myhealth.navigation.presentation.extensions.toDeepLink
import de.torrotia.myhealth.tracking.presentation.trackError

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.observers.DisposableCompletableObserver

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.runBlocking

class CloudMessagingService : FirebaseMessagingService() {

  @Inject
  lateinit var refreshUseCase: CloudMessagingTokenRefreshUseCase

  @Inject
  lateinit var retrieveTopicUseCase: CloudMessagingTopicRetrieveUseCase

  private var disposable: Disposable = Disposables.empty()

  override fun onCreate() {
    super.onCreate()
    // Injection happens only when component is non-null; otherwise the lateinit use cases stay
    // unset.
    ConfigurationCenter.component?.inject(this)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    // A message without a "title" data entry produces no notification at all.
    val title = remoteMessage.data["title"]
      ?: return

    val topicId = remoteMessage.data["topicId"]

    // Topics are not fetched without an active session, but the message still appears on the
    // default channel.
    if (!isUserSessionsActive()) {
      onRetrieveTopicsFailed(title, remoteMessage)
      return
    }

    // Each message keeps its own topic lookup; a new message leaves an earlier one running, so
    // that earlier notification is still sent.
    disposable = runBlocking {
      retrieveTopicUseCase
        .execute(Unit)
        .map {
          // The first topic whose identifier equals topicId supplies the channel's id, name and
          // description. For example, topicId "news" among topics [a, news] uses the "news"
          // channel. With no match, only the default id and name are set.
          it.firstOrNull { entry -> entry.identifier == topicId }
            ?.let { topic ->
              NotificationChannelConfiguration(
                id = topic.identifier,
                name = topic.name,
                description = topic.description
              )
            }
            ?: NotificationChannelConfiguration(
              id = getString(cloud_messaging_channel_id_default),
              name = getString(cloud_messaging_channel_name_default)
            )
        }
    }
      .ioMain()
      .subscribe(
        { sendNotification(title, remoteMessage, it) },
        {
          // A failed lookup still shows the notification on the default channel before the error
          // is tracked, so the message is not dropped.
          onRetrieveTopicsFailed(title, remoteMessage)
          trackError(it)
        }
      )
  }

  private fun onRetrieveTopicsFailed(
    title: String,
    remoteMessage: RemoteMessage
  ) {
    val defaultTopicId = getString(cloud_messaging_channel_id_default)
    val defaultTopicName = getString(cloud_messaging_channel_name_default)
    val notificationChannel = NotificationChannelConfiguration(
      id = defaultTopicId,
      name = defaultTopicName
    )
    sendNotification(title, remoteMessage, notificationChannel)
  }

  private fun sendNotification(
    title: String,
    remoteMessage: RemoteMessage,
    channelConfiguration: NotificationChannelConfiguration
  ) {
    // A random id gives each notification its own slot instead of replacing the previous one; only
    // an id collision would overwrite one.
    val notificationId = Random.nextInt()
    val message = remoteMessage.data["message"]
    // Without a "deeplink" entry, the notification is built with a null target intent.
    val deepLink = remoteMessage.data["deeplink"]?.toDeepLink()
    val targetIntent = deepLink?.let { createNavigationIntent(it) }

    this.sendNotification(
      NotificationConfiguration(
        id = notificationId,
        title = title,
        message = message,
        target = targetIntent,
        channelConfiguration = channelConfiguration
      )
    )

    // Blocks this thread until the cache-clearing action returns; it is skipped when no
    // application delegate is available.
    runBlocking {
      val applicationDelegate = this@CloudMessagingService.getApplicationDelegate()
        ?: return@runBlocking
      applicationDelegate.execute(FeatureAction.Menu.CLEAR_NAVIGATION_MENU_CACHE)
    }
  }

  override fun onNewToken(token: String) {
    super.onNewToken(token)

    // Completion is ignored; only failures are reported to Dynatrace with the throwable.
    refreshUseCase.execute(
      object : DisposableCompletableObserver() {
        override fun onComplete() = Unit
        override fun onError(e: Throwable) {
          Dynatrace.reportError("Token refresh error", e)
        }
      },
      token
    )
  }
}
