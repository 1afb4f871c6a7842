/*
 * Runs a logout as a command. Construction asks ConfigurationCenter's component, if one exists, to
 * inject the use case. execute either fails at once when injection never happened, or turns the
 * use case's single result into a LogoutCommandOutput.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.LogoutUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.LogoutCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.LogoutFailedError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError

import io.reactivex.Single

import javax.inject.Inject

class LogoutCommand: Command() {

    @Inject
    internal lateinit var useCase: LogoutUseCase

    init{
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // If no component existed at construction, useCase stays unset and reading it would throw,
        // so this check reports NotInitialisedYetError instead.
        return if (!::useCase.isInitialized) {
            Single.error(CiamKitError(NotInitialisedYetError()))
        } else {
            // Any use case failure becomes LogoutFailedError, and the success value itself is
            // discarded.
            useCase.build(Unit)
                .onErrorResumeNext { Single.error(CiamKitError(LogoutFailedError(it))) }
                .map { LogoutCommandOutput() }
        }
    }
}
