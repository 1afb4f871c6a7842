/*
 * Fetches the client UUID through the injected use case, which takes no input, and returns it in a
 * command output. It needs the shared component set before construction; otherwise execute fails
 * with a not-initialised error.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.ClientUuidUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.ClientUuidCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.ClientUuidFailedError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError

import io.reactivex.Single

import javax.inject.Inject

class ClientUuidCommand : Command() {
    @Inject
    internal lateinit var clientUuidUseCase: ClientUuidUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        if (!this::clientUuidUseCase.isInitialized) {
            return Single.error(CiamKitError(NotInitialisedYetError()))
        }

        return clientUuidUseCase.build(Unit)
            .onErrorResumeNext {
                // Failures are rewrapped as a client UUID error keeping the original cause; only
                // successes reach flatMap, which just wraps the value.
                Single.error(CiamKitError(ClientUuidFailedError(it)))
            }
            .flatMap {
                Single.just(ClientUuidCommandOutput(it.clientUuid))
            }
    }
}
