/*
 * Supplies a fresh MutableState<Boolean> starting at false, which fits remember as its
 * initializer.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DeleteAlertStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
