/*
 * Backs the profile screen: it loads consents and the user, updates one consent and tracks
 * sign-out progress and which content screen is shown. Its dependencies are injected from
 * ConfigurationCenter when it is built. Each load or update runs on Dispatchers.IO inside
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. Results reach observers
 * through one StateFlow and three LiveData streams. Sign-out moves from Requested to Processing to
 * Success or Error, and resetSignOut returns it to Initial.
 */
package de.torrotia.myhealth.profile.presentation.viewmodel

import android.content.Context

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.presentation.command.ConsentRetrieveCommand
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.error.LogoutBlockedException
import de.torrotia.myhealth.foundation.presentation.error.NetworkConnectionRequiredException
import de.torrotia.myhealth.profile.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.profile.presentation.viewmodel.support.ContentScreen
import de.torrotia.myhealth.profile.presentation.viewmodel.support.SignOutState
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileViewModel : ViewModel() {
    /**
     * Filled only by the inject call in init; if ConfigurationCenter.component is null, reading
     * this throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var applicationDelegate: ApplicationDelegate
    @Inject lateinit var foundation: HukFoundation

    /**
     * Starts as Loading, so collectors see a loading state until loadConsents assigns the mapped
     * result.
     */
    private val mutableConsentStream: MutableStateFlow<UiState<List<ConsentEntity>>> = MutableStateFlow(value = UiState.Loading)
    private val mutableContentScreenStream: MutableLiveData<ContentScreen> by lazy { MutableLiveData() }
    private val mutableSignOutStateStream: MutableLiveData<SignOutState> by lazy { MutableLiveData() }
    private val mutableUserStream: MutableLiveData<User> by lazy { MutableLiveData() }

    val consentStream: StateFlow<UiState<List<ConsentEntity>>> get() = mutableConsentStream.asStateFlow()
    val contentScreenStream: LiveData<ContentScreen> get() = mutableContentScreenStream
    val signOutStateStream: LiveData<SignOutState> get() = mutableSignOutStateStream
    val userStream: LiveData<User> get() = mutableUserStream

    init {
        ConfigurationCenter.component?.inject(this)
    }

    /**
     * Returns the Job so callers can join or cancel the load; StateFlow.value may be assigned from
     * the IO thread.
     */
    fun loadConsents(): Job = viewModelScope.launch(Dispatchers.IO) {
        ConsentRetrieveCommand(consentContext = ConsentContext.APP_SETTINGS_PROFILE)
            .executeCatchingAndTrack()
            .also { mutableConsentStream.value = it.toUiState() }
    }

    fun loadUser(forceReload: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val command = if (forceReload) {
                UserRetrieveCommand(type = UserRetrieveCommand.Type.FORCE_REFRESH)
            } else {
                UserRetrieveCommand(type = UserRetrieveCommand.Type.DEFAULT)
            }
            // getOrNull turns a failed retrieval into null, so observers of userStream can receive
            // null despite the non-null element type.
            mutableUserStream.postValue(command.executeCatchingAndTrack().getOrNull())
        }
    }

    /**
     * postValue lets this be called from any thread; the update reaches observers on the main
     * thread later.
     */
    fun requestSignOut() {
        mutableSignOutStateStream.postValue(SignOutState.Requested)
    }

    fun resetSignOut() {
        mutableSignOutStateStream.postValue(SignOutState.Initial)
    }

    fun signOut(context: Context): Job = viewModelScope.launch(Dispatchers.IO) {
        trackAction(action = TrackingIdentifier.Action.Profile.Logout)

        // Processing is published before logout starts, so the UI can show progress while it runs.
        withContext(Dispatchers.Main) { mutableSignOutStateStream.postValue(SignOutState.Processing) }

        try {
            // Success carries whatever value logout passes to its callback.
            applicationDelegate.logout(context) {
                mutableSignOutStateStream.postValue(SignOutState.Success(it))
            }
        } catch (e: Throwable) {
            // The tracked throwable is matched by type: a blocked logout maps to Blocked, a
            // missing connection to Network, and anything else to Unknown.
            when (e.track()) {
                is LogoutBlockedException -> SignOutState.Error.Reason.Blocked
                is NetworkConnectionRequiredException -> SignOutState.Error.Reason.Network
                else -> SignOutState.Error.Reason.Unknown
            }
                .also { reason -> mutableSignOutStateStream.postValue(SignOutState.Error(reason)) }
        }
    }

    /**
     * onComplete runs on the main thread with null when the update succeeds, or with the failure's
     * throwable otherwise.
     */
    fun updateConsent(consentContext: ConsentContext, consentIdentifier: String, consentVersion: String, isComply: Boolean, @MainThread onComplete: (Throwable?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only one option is built, so each call updates exactly one consent within the given
            // context.
            val option = ConsentOption.create(identifier = consentIdentifier, consentVersion = consentVersion, comply = isComply)
            ConsentUpdateCommand(consentContext, arrayOf(option))
                .executeCatchingAndTrack()
                .exceptionOrNull()
                .also { withContext(Dispatchers.Main) { onComplete(it) } }
        }
    }

    /**
     * LiveData.setValue must be called on the main thread, unlike the postValue used by the other
     * streams.
     */
    fun updateContentScreen(screen: ContentScreen) {
        mutableContentScreenStream.value = screen
    }
}
