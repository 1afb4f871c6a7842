/*
 * Backs the main screen: it keeps the selected tab and tab-bar visibility, stores the app version,
 * refreshes app configuration in the background and switches tracking on or off from the stored
 * consent. The injected use case must be set before persistAppVersion runs.
 */
package de.torrotia.mobile.presentation.viewmodel

import androidx.annotation.AnyThread
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import de.torrotia.mobile.domain.usecase.ApplicationInformationRetrieveUseCase
import de.torrotia.mobile.domain.usecase.ApplicationVersionPersistUseCase
import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantInitialsViewModel

import javax.inject.Inject

import de.torrotia.appconfiguration.presentation.command.AppConfigurationRefreshCommand
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.tracking.presentation.trackError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate", "serial")
class MainViewModel : InsurantInitialsViewModel() {

    @Inject
    lateinit var applicationInformationRetrieveUseCase: ApplicationInformationRetrieveUseCase

    /**
     * Lateinit, so calling persistAppVersion before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var applicationVersionPersistUseCase: ApplicationVersionPersistUseCase

    /**
     * Plain field, so Compose does not redraw when it changes.
     */
    var currentTabIndex = 0

    /**
     * Compose state, so composables that read showTabBar redraw when it changes.
     */
    private val _showTabBar = mutableStateOf(true)

    var showTabBar: Boolean
        get() = _showTabBar.value
        set(value) {
            _showTabBar.value = value
        }

    /**
     * The returned Job lets callers wait for or cancel the write, and clearing the view model
     * cancels it.
     */
    fun persistAppVersion(): Job = viewModelScope.launch {
        applicationVersionPersistUseCase.execute("14.3.0")
    }

    @AnyThread
    fun refreshAppConfiguration() {
        // GlobalScope lets the refresh keep running after this view model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                AppConfigurationRefreshCommand().execute()
            } catch (exc: Throwable) {
                trackError(exc)
            }
            // Ignore errors
        }
    }

    fun startTracking() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the consent with this identifier matters: if it is absent, or retrieval fails,
            // the tracking state is left unchanged.
            ConsentRetrieveCommand(ConsentContext.APP_SETTINGS).executeCatchingAndTrack()
                    .onSuccess { consents ->
                        consents.firstOrNull { it.identifier == "TRACKING_FUNKTIONAL_APPGESUND-Alle" }?.let {
                            if (it.confirmed) {
                                TrackingWrapper.setTrackingEnabled()
                            } else {
                                TrackingWrapper.setTrackingDisabled()
                            }
                        }
                    }
        }
    }
}
