/*
 * Runs a biometric authentication through the injected use case and reduces its outcome to a
 * yes/no command output. The use case is filled in only if a shared dependency component already
 * exists when the command is constructed. A command built before configuration therefore fails on
 * execute and never calls the use case.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.BiometricAuthenticationUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.BiometricAuthenticationCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

class BiometricAuthenticationCommand(
    private val ciamKitResolver: CiamKitResolver,
    private val biometricAuthenticationPrompt: BiometricAuthenticationPrompt
) : Command() {
    @Inject
    internal lateinit var biometricAuthenticationUseCase: BiometricAuthenticationUseCase

    init {
        // With no component set, the ?. call skips injection and the lateinit field stays unset,
        // which execute checks first.
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        if (!this::biometricAuthenticationUseCase.isInitialized) {
            return Single.error(CiamKitError(NotInitialisedYetError()))
        }

        return biometricAuthenticationUseCase.build(
            BiometricAuthenticationUseCase.Params(
                ciamKitResolver,
                biometricAuthenticationPrompt
            )
        ).map {
            // Any result other than SUCCESS becomes false; errors from the use case reach the
            // subscriber unwrapped.
            BiometricAuthenticationCommandOutput(
                it == BiometricAuthenticationResult.SUCCESS
            )
        }
    }
}
