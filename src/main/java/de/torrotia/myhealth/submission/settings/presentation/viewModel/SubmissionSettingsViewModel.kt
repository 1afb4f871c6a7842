/*
 * Holds the screen's settings and storage information as a Compose-observed UiState that starts as
 * Loading. loadSettingsStream reads both values from the repository on the IO dispatcher and
 * publishes the result on the main thread. The toggle methods flip one flag through
 * editSettingsAndRefresh, which writes through the repository and then either patches the current
 * Success value or triggers a full reload. Dependencies are injected in init only when
 * ConfigurationCenter has a component.
 */
package de.torrotia.myhealth.submission.settings.presentation.viewModel

import androidx.annotation.MainThread
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.submission.settings.common.ConfigurationCenter
import de.torrotia.myhealth.submission.settings.data.model.SubmissionSettings
import de.torrotia.myhealth.submission.settings.data.model.SubmissionStorageInformation
import de.torrotia.myhealth.submission.settings.data.repository.SubmissionSettingsRepository
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the submission settings screen.
 */
class SubmissionSettingsViewModel : ViewModel() {

    // injects the dependencies if the component has been configured
    init {
        // When the component is null nothing is injected here, and reading either lateinit field
        // afterwards throws UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    internal lateinit var settingsRepository: SubmissionSettingsRepository

    /**
     * Backed by mutableStateOf, so every assignment notifies Compose readers; only this class can
     * assign it.
     */
    var uiState: UiState<Pair<SubmissionSettings, SubmissionStorageInformation>> by mutableStateOf(
        UiState.Loading
    )
        private set

    /**
     * Checks if special sections are to be shown which are only available in non-production builds.
     *
     * @return **true** when the build type is not production; otherwise **false**
     */
    fun isDebugSectionAvailable(): Boolean {
        // Any build type other than PRODUCTION, such as a debug build, yields true.
        return applicationDelegate.applicationInformation.buildType != ApplicationInformationEntity.BuildType.PRODUCTION
    }

    /**
     * Loads the current [SubmissionSettings] information as stream and the [SubmissionStorageInformation]
     */
    fun loadSettingsStream() {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns an exception from either read into a failed Result, so a pair is
            // built only when both reads succeed.
            val retrieval = runCatching {
                val submissionSettings = settingsRepository.retrieve()
                val storageInformation = settingsRepository.retrieveSettingsStorageInformation()
                submissionSettings to storageInformation
            }

            // The Result passes through trackError and is then mapped by toUiState into the state
            // the screen shows.
            val uiState = retrieval.trackError().toUiState()

            // set new ui state on the main thread
            withContext(Dispatchers.Main) {
                // The qualified name is needed because the local val uiState shadows the property.
                this@SubmissionSettingsViewModel.uiState = uiState
            }
        }
    }

    /**
     * Enables / Disables the dummy image visibility
     */
    fun toggleDummyImageEnabledState() {
        editSettingsAndRefresh { oldSettings ->
            oldSettings.copy(isDummyImageEnabled = !oldSettings.isDummyImageEnabled)
        }
    }

    /**
     * Enables / Disables the mobile data warning
     */
    fun toggleMobileDataWarningEnabledState() {
        editSettingsAndRefresh { oldSettings ->
            val newSettings = oldSettings.copy(
                isMobileDataWarningEnabled = !oldSettings.isMobileDataWarningEnabled
            )
            // The event follows the new value: a switch from off to on tracks MobileDataWarningOn.
            if (newSettings.isMobileDataWarningEnabled) {
                TrackingIdentifier.Action.Submission.MobileDataWarningOn.track()
            } else {
                TrackingIdentifier.Action.Submission.MobileDataWarningOff.track()
            }
            newSettings
        }
    }

    /**
     * wraps the [SubmissionSettingsRepository.editAndRetrieve] function and handles the proper UiState update
     */
    @MainThread
    private fun editSettingsAndRefresh(transform: (SubmissionSettings) -> SubmissionSettings) {
        // Binding to a local val lets the Success branch smart-cast the delegated property and
        // read its value.
        when (val uiState = this@SubmissionSettingsViewModel.uiState) {
            is UiState.Success -> {
                // Only the settings half of the pair is replaced with the repository's result; the
                // storage information keeps its loaded value.
                this@SubmissionSettingsViewModel.uiState = UiState.Success(
                    uiState.value.copy(
                        first = settingsRepository.editAndRetrieve(transform)
                    )
                )
            }

            else -> {
                // Without a Success value, such as while Loading, the edit is still applied, and a
                // full reload then fetches both values again.
                settingsRepository.editAndRetrieve(transform)
                loadSettingsStream()
            }
        }
    }

}
