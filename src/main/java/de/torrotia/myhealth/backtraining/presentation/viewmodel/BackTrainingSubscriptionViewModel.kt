/*
 * Loads a back training subscription and logs subscription events, doing both on the IO dispatcher
 * inside viewModelScope, so the work is cancelled when the ViewModel is cleared. A load posts its
 * outcome, success or exception, as a Result to a LiveData for observers, while logging reports
 * its Result through a callback instead. Both repositories are field-injected and must be assigned
 * before either method runs.
 */
package de.torrotia.myhealth.backtraining.presentation.viewmodel

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.backtraining.common.SubscriptionType
import de.torrotia.myhealth.backtraining.data.model.BackTrainingSubscription
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingLogRepository
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackTrainingSubscriptionViewModel : ViewModel() {
    @Inject
    lateinit var logRepository: BackTrainingLogRepository

    @Inject
    lateinit var repository: BackTrainingRepository

    private val mutableSubscriptionStream = MutableLiveData<Result<BackTrainingSubscription>>()

    val subscriptionStream: LiveData<Result<BackTrainingSubscription>>
        get() = mutableSubscriptionStream

    fun loadBackTrainingSubscription(subscriptionType: SubscriptionType) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                repository.loadSubscription(subscriptionType)
            }
            // postValue is needed because this runs on an IO thread; if two loads finish before
            // the main thread handles the first, only the later Result is delivered.
            mutableSubscriptionStream.postValue(result)
        }
    }

    @AnyThread
    fun logSubscription(type: SubscriptionType, @MainThread onComplete: (Result<Unit>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: Result<Unit> = try {
                logRepository.logSubscription(type)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            withContext(Dispatchers.Main) { onComplete(result) }
        }
    }
}
