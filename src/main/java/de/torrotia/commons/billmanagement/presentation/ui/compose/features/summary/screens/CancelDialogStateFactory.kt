/*
 * Produces a Compose state flag that starts as false, for dialog visibility; each call returns a
 * new instance that shares nothing with earlier ones.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CancelDialogStateFactory : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
