/*
 * Runs the onboarding screen's background work and keeps its state. Slides are loaded on the IO
 * dispatcher, mapped, and posted to a LiveData the screen observes; if loading fails, the error
 * slides are used instead. Consent choices gather in a shared set until completion. Completion
 * sends the consents, starts two commands in parallel, waits for both, sets the global onboarding
 * flag and reports back on the main thread. The injected lateinit fields must be set before any
 * method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package de.torrotia.myhealth.onboarding.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand
import de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.insurant.data.model.Insurant
import de.torrotia.myhealth.insurant.presentation.command.SelectedInsurantRetrieveCommand
import de.torrotia.myhealth.onboarding.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.onboarding.domain.repository.NotificationPermissionStatusRepository
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingConsentContentUseCase
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingSlideErrorRetrieveUseCase
import de.torrotia.myhealth.onboarding.domain.usecase.OnboardingSlideRetrieveUseCase
import de.torrotia.myhealth.onboarding.presentation.error.ScopeMissingException
import de.torrotia.myhealth.onboarding.presentation.mapper.OnboardingSlideEntityMapper
import de.torrotia.myhealth.onboarding.presentation.model.OnboardingSlideEntity
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingViewModel : ViewModel() {

    @Inject
    lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    internal lateinit var slideRetrieveUseCase: OnboardingSlideRetrieveUseCase

    @Inject
    internal lateinit var consentRetrieveUseCase: OnboardingConsentContentUseCase

    @Inject
    internal lateinit var slideErrorRetrieveUseCase: OnboardingSlideErrorRetrieveUseCase

    @Inject
    internal lateinit var notificationPermissionStatusRepository: NotificationPermissionStatusRepository

    /**
     * Filled from outside and sent in onOnboardingComplete. It is cleared only after
     * ConsentUpdateCommand.execute returns, so a throw there leaves the choices in the set.
     */
    val consents = mutableSetOf<ConsentOption>()

    /**
     * Created on first access, so the same instance backs every read of slideStream.
     */
    private val mutableSlideStream: MutableLiveData<List<OnboardingSlideEntity>> by lazy {
        MutableLiveData<List<OnboardingSlideEntity>>()
    }

    /**
     * Read-only view of the same LiveData, so only this class can post slides.
     */
    val slideStream: LiveData<List<OnboardingSlideEntity>> get() = mutableSlideStream

    private fun trackBiometricLogin() {
        // Picks the Enabled or Disabled action from whether a biometric method is linked, then
        // tracks it.
        val action = if (applicationDelegate.authenticationState.isBiometricMethodLinked) TrackingIdentifier.Action.BiometricLink.Enabled else TrackingIdentifier.Action.BiometricLink.Disabled
        action.track()
    }

    fun fetchUser() {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The command's
        // result is discarded.
        viewModelScope.launch(Dispatchers.IO) {
            UserRetrieveCommand(UserRetrieveCommand.Type.FORCE_REFRESH).executeCatchingAndTrack()
        }
    }

    fun isNotificationPermissionClarified(): Boolean {
        return notificationPermissionStatusRepository.isNotificationPermissionClarified()
    }

    fun loadSlideStream(notificationStatusDetermined: Boolean) {
        // Runs off the main thread, so results must be published with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching covers both the use case and the mapping, so a mapping failure also
            // triggers the fallback.
            var mappedSlideResult = runCatching {
                val slides = slideRetrieveUseCase.execute(
                    parameter = OnboardingSlideRetrieveUseCase.Parameter(
                        notificationStatusDetermined = notificationStatusDetermined
                    )
                )
                OnboardingSlideEntityMapper.mapOnboardingSlides(
                    slides = slides,
                    viewModel = this@OnboardingViewModel
                )
            }.trackError()

            // Fall back to the error slides; failures here are not caught
            if (mappedSlideResult.isFailure) {
                // The error slides take no input. The mapper runs on them the same way as on the
                // normal slides.
                val errorSlides = slideErrorRetrieveUseCase.execute(Unit)
                mappedSlideResult = Result.success(
                    OnboardingSlideEntityMapper.mapOnboardingSlides(
                        slides = errorSlides,
                        viewModel = this@OnboardingViewModel
                    )
                )
            }

            if (mappedSlideResult.isSuccess) {
                // With postValue, if several values are posted before the main thread runs,
                // observers receive only the last one.
                mutableSlideStream.postValue(mappedSlideResult.getOrThrow())
            }
        }
    }

    fun onOnboardingComplete(onComplete: (result: Result<Unit>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Declared outside the try so the catch block can cancel them. They stay null if a
            // failure happens before they are started.
            var consentRetrieveJob: Deferred<Result<Insurant>>? = null
            var initCommandJob: Deferred<Result<Unit>>? = null
            try {
                // Uses plain execute(), so a failure here jumps straight to the catch block before
                // either async job starts.
                ConsentUpdateCommand(
                    consentContext = ConsentContext.APP_START,
                    consents = consents.toTypedArray()
                ).execute()
                consents.clear()

                SupportIdentifierInitializationCommand().executeCatchingAndTrack()

                // async children of this coroutine inherit the IO dispatcher. They run at the same
                // time as ConsentRetrieveCommand and the biometric tracking below.
                initCommandJob = async {
                    FeatureOnboardingInitializationCommand().executeCatchingAndTrack()
                }

                consentRetrieveJob = async {
                    SelectedInsurantRetrieveCommand().executeCatchingAndTrack()
                }

                ConsentRetrieveCommand(ConsentContext.APP_SETTINGS).execute()
                trackBiometricLogin()

                // await only waits for both jobs to finish; their Result values are not inspected
                // here.
                initCommandJob.await()
                consentRetrieveJob.await()

                // Set only after both jobs have finished and every earlier step returned without
                // throwing.
                ConfigurationCenter.isOnboardingCompleted.set(true)
                withContext(Dispatchers.Main) {
                    onComplete(Result.success(Unit))
                }
            } catch (error: Throwable) {
                // The screen's end cancels this run (a second tap's, say): it leaves the flag as set.
                ensureActive()
                // On a failure, onboarding is marked incomplete and the jobs still running are
                // cancelled before the caller is told.
                ConfigurationCenter.isOnboardingCompleted.set(false)
                // Safe-call cancel skips jobs that were never created.
                initCommandJob?.cancel()
                consentRetrieveJob?.cancel()
                error.track()
                withContext(Dispatchers.Main) {
                    onComplete(Result.failure(error))
                }
            }
        }
    }

    // Scope missing
    fun isRequiredScopeMissingInToken(): Boolean {
        // Any throw inside the check is tracked and turns into false through getOrDefault.
        return kotlin.runCatching {
            val requiredScopeEndpointIdentifiers = listOfNotNull(
                EndpointIdentifier.Common.ONBOARDING,
                EndpointIdentifier.NavigationMenu.SERVICES,
                EndpointIdentifier.Common.FEATURE_ONBOARDING
            )
            val requiredScopeEndpoints = requiredScopeEndpointIdentifiers.mapNotNull { appConfiguration.getEndpointOrNull(it) }
            // An empty scope list becomes null, which skips the check and yields false.
            val definedTokenScopes = AuthenticationWrapper.scopes.takeIf { it.isNotEmpty() }
            var exception: ScopeMissingException? = null
            definedTokenScopes?.let { nonNullScopes ->
                for (endpoint in requiredScopeEndpoints) {
                    // Endpoints without a scope are skipped. For example, if two endpoints require
                    // "a" and "b" and the token holds only "a", exactly one exception is built,
                    // for "b".
                    if (endpoint.scope != null && !nonNullScopes.contains(endpoint.scope)) {
                        // Each new exception receives the previous one as its second argument, so
                        // the last missing endpoint ends up outermost.
                        exception = ScopeMissingException("Scope for endpoint ${endpoint.identifier} missing: ${endpoint.scope}", exception)
                    }
                }
            }
            // Returns true only when an exception was built and its track call returned a non-null
            // value.
            exception?.track() != null
        }.onFailure { it.trackError() }.getOrDefault(false)
    }

    fun setNotificationPermissionClarified() {
        // Always writes true; this class offers no way to reset the status.
        notificationPermissionStatusRepository.setNotificationPermissionClarified(true)
    }

}
