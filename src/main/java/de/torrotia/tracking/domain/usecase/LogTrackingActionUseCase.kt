/*
 * Hands one tracking action to the repository unchanged; being internal, it can be called only
 * inside this module.
 */
package de.torrotia.tracking.domain.usecase

import de.torrotia.tracking.domain.model.LogTrackingAction
import de.torrotia.tracking.domain.repo.LogRepository

internal class LogTrackingActionUseCase(private val logRepository: LogRepository) {
	fun execute(logTrackingAction: LogTrackingAction){
		logRepository.logTrackingAction(logTrackingAction)
	}
}
