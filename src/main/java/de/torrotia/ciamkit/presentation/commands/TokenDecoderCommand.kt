/*
 * Decodes the raw token string through an injected use case and wraps the decoded token in a
 * command output. Injection is requested once, at construction, from ConfigurationCenter's
 * component. Decoding failures become TokenDecoderFailed inside CiamKitError.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.TokenDecoderUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.TokenDecoderCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.errors.TokenDecoderFailed

import io.reactivex.Single

import javax.inject.Inject

class TokenDecoderCommand(private val rawToken: String) : Command() {

    @Inject
    internal lateinit var useCase: TokenDecoderUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // If injection was skipped because no component existed, the command returns
        // NotInitialisedYetError and never passes rawToken to the use case.
        return if (!this::useCase.isInitialized) Single.error(CiamKitError(NotInitialisedYetError()))
        else useCase.build(rawToken)
            .onErrorResumeNext { error -> Single.error(CiamKitError(TokenDecoderFailed(error))) }
            .map { decodedToken -> TokenDecoderCommandOutput(decodedToken) }
    }
}
