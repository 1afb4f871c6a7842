package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Initial state of the retry dialog visibility: hidden.
internal object SubmissionItemRetryDialogStateInitializer : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        // Each call builds a fresh state, so callers never share one flag.
        return mutableStateOf(false)
    }
}
