/*
 * Loads application information for observers and reads or sets the onboarding-completed flag. The
 * load runs on the IO dispatcher in viewModelScope and posts a Result, so a thrown exception
 * reaches observers as a failure. Both repositories are field-injected and must be assigned before
 * use.
 */
package de.torrotia.myhealth.backtraining.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.backtraining.data.model.ApplicationInformationDto
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingRepository
import de.torrotia.myhealth.backtraining.data.repository.BackTrainingSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackTrainingViewModel : ViewModel() {
    @Inject
    lateinit var repository: BackTrainingRepository

    @Inject
    lateinit var settingsRepository: BackTrainingSettingsRepository

    private val mutableItemStream = MutableLiveData<Result<ApplicationInformationDto>>()

    val applicationInformationStream: LiveData<Result<ApplicationInformationDto>>
        get() = mutableItemStream

    /**
     * Runs on the caller's thread, unlike the load, so any blocking inside the settings repository
     * blocks that caller.
     */
    fun isOnboardingCompleted(): Boolean = settingsRepository.retrieveBackTrainingOnboardingCompletedStatus()

    fun loadApplicationInformation() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                repository.retrieveApplicationInformation()
            }
            mutableItemStream.postValue(result)
        }
    }

    fun setOnboardingCompleted() {
        // Only ever writes true; nothing in this class resets the flag.
        settingsRepository.updateBackTrainingOnboardingCompletedStatus(true)
    }
}
