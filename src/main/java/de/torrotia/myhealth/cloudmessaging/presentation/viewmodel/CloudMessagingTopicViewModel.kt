/*
 * Exposes cloud-messaging settings and topics to the UI and passes topic subscribe and unsubscribe
 * requests to a use case. loadTopicStream runs the retrieve use case and hands its single result
 * to the inner Observer. The Observer turns that result into presentation entities and posts
 * success or failure into a LiveData, which the UI reads through getTopicStream. The subscription
 * is kept in a CompositeDisposable that onCleared disposes. Both use cases are field-injected, so
 * injection must happen before any of these methods is called.
 */
package de.torrotia.myhealth.cloudmessaging.presentation.viewmodel

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingSetting
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicSubscriptionUseCase
import de.torrotia.myhealth.cloudmessaging.domain.usecase.CloudMessagingTopicWithSubscriptionRetrieveUseCase
import de.torrotia.myhealth.cloudmessaging.presentation.error.CloudMessagingTopicSubscriptionError
import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingSettingEntity
import de.torrotia.myhealth.cloudmessaging.presentation.model.CloudMessagingTopicEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Result

class CloudMessagingTopicViewModel : ViewModel() {

    /**
     * Holds a kotlin Result, so the mapped setting and a load error reach observers through the
     * same stream.
     */
    private val topicStream: MutableLiveData<Result<CloudMessagingSettingEntity>> by lazy {
        MutableLiveData<Result<CloudMessagingSettingEntity>>()
    }

    // Read-only view of the topic stream; the JVM signature differs from the private getter by its return type.
    fun getTopicStream(): LiveData<Result<CloudMessagingSettingEntity>> = topicStream

    private val disposable = CompositeDisposable()

    @Inject
    lateinit var subscriptionUseCase: CloudMessagingTopicSubscriptionUseCase

    @Inject
    lateinit var useCase: CloudMessagingTopicWithSubscriptionRetrieveUseCase

    /**
     * Each call starts a new retrieval and adds one more subscription to the disposable; the false
     * argument is passed through unchanged.
     */
    fun loadTopicStream() {
        viewModelScope.launch(Dispatchers.Default) {
            disposable.add(
                useCase.execute(false)
                    .subscribeWith(Observer())
            )
        }
    }

    @WorkerThread
    suspend fun subscribe(topicIdentifier: String) {
        try {
            subscriptionUseCase.execute(CloudMessagingTopicSubscriptionUseCase.Action.Subscribe(topicIdentifier))
        } catch (err: Throwable) {
            // Any Throwable from the use case is rethrown wrapped, so callers only need to handle
            // this one error type.
            throw CloudMessagingTopicSubscriptionError(err)
        }
    }

    @WorkerThread
    suspend fun unsubscribe(topicIdentifier: String) {
        try {
            subscriptionUseCase.execute(CloudMessagingTopicSubscriptionUseCase.Action.Unsubscribe(topicIdentifier))
        } catch (err: Throwable) {
            throw CloudMessagingTopicSubscriptionError(err)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending Observer callbacks from posting after the ViewModel is gone.
        disposable.dispose()
    }

    inner class Observer: DisposableSingleObserver<CloudMessagingSetting>() {
        override fun onSuccess(value: CloudMessagingSetting) {
            CloudMessagingSettingEntity(
                value.isCloudMessagingActive ?: false,
                value.topics.map { CloudMessagingTopicEntity(it) },
                value.debug
            ).also {
                // Uses postValue rather than setValue because this callback may run off the main
                // thread, having been subscribed from the Default dispatcher.
                topicStream.postValue(Result.success(it))
            }
        }

        override fun onError(error: Throwable) {
            topicStream.postValue(Result.failure(error))
        }
    }
}
