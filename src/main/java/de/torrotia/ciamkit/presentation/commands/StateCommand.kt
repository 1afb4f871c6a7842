/*
 * Reports whether a refresh token is persisted and whether one is stored. It reads these from an
 * injected state use case that takes no input. Any failure is rewrapped as StateFailed inside
 * CiamKitError.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.StateUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.StateCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.errors.StateFailed

import io.reactivex.Single

import javax.inject.Inject

class StateCommand : Command() {

    @Inject
    internal lateinit var stateUseCase: StateUseCase

    init {
        // Injection happens only here, so a command created before ConfigurationCenter has a
        // component stays unusable.
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // Without this check, reading the unset lateinit field would throw instead of returning
        // NotInitialisedYetError.
        return if (!this::stateUseCase.isInitialized) Single.error(CiamKitError(NotInitialisedYetError()))
        else stateUseCase.build(Unit)
            .onErrorResumeNext { error -> Single.error(CiamKitError(StateFailed(error))) }
            .map { state ->
                StateCommandOutput(
                    state.isRefreshTokenPersisted,
                    state.isRefreshTokenStored
                )
            }
    }
}
