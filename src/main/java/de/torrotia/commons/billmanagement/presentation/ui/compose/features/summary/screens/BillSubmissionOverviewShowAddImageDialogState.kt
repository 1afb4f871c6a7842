/*
 * Each call creates a new, independent MutableState<Boolean> starting at false; the singleton
 * itself holds no state.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BillSubmissionOverviewShowAddImageDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
