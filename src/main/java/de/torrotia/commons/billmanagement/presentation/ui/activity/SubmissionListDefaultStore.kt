/*
 * Returns the activity's view model store each time it is invoked, serving as a store producer
 * function.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SubmissionListDefaultStore(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
