/*
 * Holds the result of building an account-unlock URL as Compose state for the UI.
 * createActivationUrl runs the command on the IO dispatcher, converts its result to a UiState and
 * publishes it on the main thread. uiState stays null until the first result arrives.
 */
package de.torrotia.myhealth.authkit.presentation.viewmodel

import android.net.Uri

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.authkit.presentation.command.CiamUrlCreateCommand
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountActivationViewModel : ViewModel() {

    var uiState by mutableStateOf<UiState<Uri>?>(null)
        private set

    fun createActivationUrl(forwardText: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val urlResult = CiamUrlCreateCommand(
                forwardText = forwardText,
                ciamAction = CiamUrlCreateCommand.CiamAction.UNLOCK_ACCOUNT
            ).executeCatchingAndTrack()

            val uiState = urlResult.toUiState()

            withContext(Dispatchers.Main) {
                // The qualifier is needed because the local uiState shadows the property; with
                // several calls in flight, whichever finishes last sets the state.
                this@AccountActivationViewModel.uiState = uiState
            }
        }
    }
}
