/*
 * Shows screen-related... no wait, see below.
 */
package de.torrotia.tracking.presentation.logging.page.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import de.torrotia.tracking.presentation.logging.model.LogTrackingActionEntity
import de.torrotia.tracking.presentation.logging.page.LogPageFragment

internal class EventLogFragment : LogPageFragment() {
    override lateinit var sortedLoggedTrackingActions: List<LogTrackingActionEntity>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The delegate is lazy, so the view model and its list are only created on the next line,
        // and a retained instance is reused after a configuration change.
        val viewModel: EventLogViewModel by viewModels()
        // Set before calling super so that this lateinit override is initialized if the base class
        // reads it while building the view.
        sortedLoggedTrackingActions = viewModel.sortedLoggedTrackingActions
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
