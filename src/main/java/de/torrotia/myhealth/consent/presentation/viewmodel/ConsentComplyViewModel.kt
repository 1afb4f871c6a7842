/*
 * Runs a consent compliance update off the main thread and exposes its progress as Compose state.
 * comply sets InProgress, turns each entity into an accepted option, and runs the update command
 * on the IO dispatcher. Back on the main thread, it either records a Failure or calls onSuccess
 * and then returns to None. resetOnFailure clears only a Failure, so an error dialog can be
 * dismissed without disturbing an update that is still running.
 */
package de.torrotia.myhealth.consent.presentation.viewmodel

import androidx.annotation.MainThread
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.consent.presentation.command.ConsentUpdateCommand
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConsentComplyViewModel : ViewModel() {
    sealed class ComplyState {
        data object None : ComplyState()
        data object InProgress : ComplyState()
        class Failure(val cause: Throwable) : ComplyState()
    }

    /**
     * Backed by mutableStateOf, so composables that read it recompose on each change, while only
     * this class can write it.
     */
    var complyState: ComplyState by mutableStateOf(ComplyState.None)
        private set

    fun comply(
        context: ConsentContext,
        consents: List<ConsentEntity>,
        @MainThread onSuccess: () -> Unit
    ) {
        complyState = ComplyState.InProgress
        viewModelScope.launch {
            val complyResult = withContext(Dispatchers.IO) {
                ConsentUpdateCommand(
                    consentContext = context,
                    consents = consents.map { consent ->
                        ConsentOption.create(consent.identifier, consent.version, true)
                    }.toTypedArray()
                ).executeCatchingAndTrack()
            }

            complyResult.exceptionOrNull()?.let { e -> complyState = ComplyState.Failure(e) }
            if(complyResult.isSuccess) {
                onSuccess()
                complyState = ComplyState.None
            }
        }
    }

    fun resetOnFailure() {
        if (complyState is ComplyState.Failure) {
            complyState = ComplyState.None
        }
    }
}
