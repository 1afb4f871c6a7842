/*
 * Click action that sets the shared add-image dialog flag to true and never clears it.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.runtime.MutableState

internal class ShowAddImageDialogAction(
    private val showAddImageDialogState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showAddImageDialogState.value = true
    }
}
