/*
 * Returns the repository's logged events newest first; sortedByDescending builds a new list and is
 * stable, so equal timestamps keep repository order.
 */
package de.torrotia.tracking.domain.usecase

import de.torrotia.tracking.domain.model.LogTrackingAction
import de.torrotia.tracking.domain.repo.LogRepository

class GetSortedLoggedEventTrackingActionsUseCase internal constructor(private val logRepository: LogRepository) {
	fun execute(): List<LogTrackingAction.Event>{
		return logRepository.getLoggedEventTrackingActions().sortedByDescending { it.timestamp }
	}
}
