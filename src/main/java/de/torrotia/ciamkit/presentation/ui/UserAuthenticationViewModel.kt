/*
 * Watches URLs that a web view navigates to. Once one starts with the configured redirect URI, it
 * hands that URL to AuthorizationCodeTransceiver, hides the web view and runs the authorization
 * code use case, then publishes Success or Failure through viewState. Without a configured
 * redirect URI it reports Success at once. authorizationCodeUseCase must be injected before a
 * matching URL arrives.
 */
package de.torrotia.ciamkit.presentation.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.AuthorizationCodeUseCase
import de.torrotia.ciamkit.presentation.commands.support.AuthorizationCodeTransceiver
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject

class UserAuthenticationViewModel : ViewModel() {

    sealed class ViewState {
        object HideWebView : ViewState()
        object Success : ViewState()
        data class Failure(val error: Throwable) : ViewState()
    }

    @Inject
    internal lateinit var authorizationCodeUseCase: AuthorizationCodeUseCase

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    fun handleRedirect(nextUrl: String) {
        val redirectUri = ConfigurationCenter.configuration?.redirectUri

        if (redirectUri == null) {
            _viewState.value = ViewState.Success
            return
        }

        if (!nextUrl.startsWith(redirectUri)) {
            // Nothing to do, we ignore this redirect
            return
        }

        // Authorization code has been received and is sent to the flow,
        // so we can leave the url here
        val url = Uri.parse(nextUrl)
        AuthorizationCodeTransceiver.onUserAuthenticationCompleted(url)

        // Begin with further processing - for now hide the webview
        _viewState.value = ViewState.HideWebView

        // Wait until we have an authorization code
        viewModelScope.launch {
            // Turns the subscription's callbacks into a single suspending result, with errors
            // carried inside Failure rather than thrown.
            val result = suspendCancellableCoroutine<ViewState> { continuation ->
                val subscription = authorizationCodeUseCase.build(url).subscribe(
                    {
                        continuation.resume(ViewState.Success)
                    },
                    { error ->
                        continuation.resume(ViewState.Failure(error))
                    }
                )

                // Clearing the ViewModel cancels viewModelScope, and disposing here stops the use
                // case from resuming a dead continuation.
                continuation.invokeOnCancellation {
                    subscription.dispose()
                }
            }

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
            _viewState.value = result
        }
    }
}
