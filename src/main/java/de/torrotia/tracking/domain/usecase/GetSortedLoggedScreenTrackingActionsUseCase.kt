/*
 * Returns the repository's logged screens newest first; sortedByDescending builds a new list and
 * is stable, so equal timestamps keep repository order.
 */
package de.torrotia.tracking.domain.usecase

import de.torrotia.tracking.domain.model.LogTrackingAction
import de.torrotia.tracking.domain.repo.LogRepository

class GetSortedLoggedScreenTrackingActionsUseCase internal constructor(private val logRepository: LogRepository) {
	fun execute(): List<LogTrackingAction.Screen>{
		return logRepository.getLoggedScreenTrackingActions().sortedByDescending { it.timestamp }
	}
}
