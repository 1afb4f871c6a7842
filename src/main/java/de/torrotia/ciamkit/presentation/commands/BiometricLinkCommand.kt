/*
 * Links biometrics through the injected use case, passing the caller's resolver, and wraps the use
 * case's value in a link output. Injection happens once at construction from the shared component,
 * so the command only works if configuration created that component first.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.BiometricLinkUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.BiometricLinkCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.errors.BiometricLinkFailedError
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

class BiometricLinkCommand(private val resolver: CiamKitResolver) : Command() {
    @Inject
    internal lateinit var biometricLinkUseCase: BiometricLinkUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        if (!this::biometricLinkUseCase.isInitialized) {
            return Single.error(CiamKitError(NotInitialisedYetError()))
        }

        return biometricLinkUseCase.build(resolver)
            .onErrorResumeNext {
                // Every use case failure is rewrapped as a link-failed error that keeps the
                // original throwable as its cause.
                Single.error(CiamKitError(BiometricLinkFailedError(it)))
            }
            .map {
                BiometricLinkCommandOutput(it)
            }
    }
}
