/*
 * Loads event tracking actions through the use case and maps each one to a
 * LogTrackingActionEntity, once per view model instance.
 */
package de.torrotia.tracking.presentation.logging.page.event

import androidx.lifecycle.ViewModel
import de.torrotia.tracking.data.LogRepositoryImpl
import de.torrotia.tracking.domain.usecase.GetSortedLoggedEventTrackingActionsUseCase
import de.torrotia.tracking.presentation.logging.mapper.LogTrackingActionEntityMapper
import de.torrotia.tracking.presentation.logging.model.LogTrackingActionEntity

internal class EventLogViewModel : ViewModel() {

    /**
     * Computed in the initializer, so the fetch runs on the creating thread and is not repeated
     * while the view model is retained.
     */
    val sortedLoggedTrackingActions: List<LogTrackingActionEntity> =
        GetSortedLoggedEventTrackingActionsUseCase(
            LogRepositoryImpl
        ).execute().map {
            LogTrackingActionEntityMapper().transform(it)
        }
}
