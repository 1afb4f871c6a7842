/*
 * Asks an injected single sign-on use case for a URL for the target Uri and wraps it in a command
 * output. Construction requests injection from ConfigurationCenter's component, so execute works
 * only if that component existed when the command was built. Use case failures are rewrapped as
 * CiamKitError before the result is mapped.
 */
package de.torrotia.ciamkit.presentation.commands

import android.net.Uri

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.InvalidRefreshToken
import de.torrotia.ciamkit.domain.usecases.SingleSignOnUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.SingleSignOnCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.errors.SingleSignOnFailedError
import de.torrotia.ciamkit.presentation.model.SingleSignOnQuery

import io.reactivex.Single

import javax.inject.Inject

class SingleSignOnCommand(
    private val configurationIdentifier: SingleSignOnQuery.ConfigurationIdentifier, private val target: Uri
) : Command() {

    @Inject
    internal lateinit var singleSignOnUseCase: SingleSignOnUseCase

    init {
        // If the component is null, this ?. call skips injection and the field stays unset;
        // nothing retries it later.
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // Reading an unset lateinit field throws, so this check returns NotInitialisedYetError as
        // an error Single instead.
        return if (!this::singleSignOnUseCase.isInitialized) Single.error(CiamKitError(NotInitialisedYetError()))
        else singleSignOnUseCase.build(
            SingleSignOnQuery(
                configurationIdentifier,
                target
            )
        )
            .onErrorResumeNext { error ->
                val commandError = when (error.cause) {
                    is InvalidRefreshToken -> InvalidRefreshTokenError(null)
                    else -> SingleSignOnFailedError(error)
                }
                // Only error.cause is tested, so an InvalidRefreshToken raised directly, with no
                // wrapping, becomes SingleSignOnFailedError; an invalid refresh token also drops
                // the original error.
                Single.error(CiamKitError(commandError))
            }
            .map { singleSignOnURL -> SingleSignOnCommandOutput(singleSignOnURL) }
    }

}
