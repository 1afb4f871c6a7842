/*
 * Fetches the insurant's initials on a background dispatcher and publishes them through a
 * read-only StateFlow. Observers collect insurantInitialsStream and trigger loading with
 * loadInsurantInitials; the value is null until a load succeeds, and a failed load leaves it
 * unchanged.
 */
package de.torrotia.myhealth.insurant.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.insurant.presentation.command.InsurantInitialsRetrieveCommand

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class InsurantInitialsViewModel : ViewModel() {

    private val mutableInsurantInitialsStream = MutableStateFlow<String?>(value = null)
    val insurantInitialsStream: StateFlow<String?> = mutableInsurantInitialsStream

    fun loadInsurantInitials() {
        viewModelScope.launch(context = Dispatchers.Default) {
            // Each call builds a new command. Only a successful result reaches the stream, and a
            // successful null result resets it to null.
            val command: Command<String?> = InsurantInitialsRetrieveCommand()
            command
                .executeCatchingAndTrack()
                .onSuccess { initials -> mutableInsurantInitialsStream.update { initials } }
        }
    }
}
