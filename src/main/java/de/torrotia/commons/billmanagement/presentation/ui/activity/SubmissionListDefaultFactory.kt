/*
 * Returns the activity's default view model provider factory when invoked, for use wherever a
 * factory producer function is expected.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SubmissionListDefaultFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
