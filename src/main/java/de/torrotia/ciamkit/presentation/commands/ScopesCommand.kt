/*
 * Collects scopes from ScopesUseCase and returns them as a ScopesCommandOutput. The use case is
 * injected at construction through ConfigurationCenter's component whenever one is set.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.ScopesUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.ScopesCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.errors.ScopeCollectionFailedError

import io.reactivex.Single

import javax.inject.Inject

class ScopesCommand(): Command() {

    @Inject
    internal lateinit var scopesUseCase: ScopesUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // When no component was present at construction the field stays unset, so the command
        // fails with NotInitialisedYetError instead of throwing on access.
        return if (!::scopesUseCase.isInitialized) {
            Single.error(CiamKitError(NotInitialisedYetError()))
        } else {
            // Use case failures become ScopeCollectionFailedError, and the emitted value is handed
            // straight to the output.
            scopesUseCase
                .build(Unit)
                .onErrorResumeNext { Single.error(CiamKitError(ScopeCollectionFailedError(it))) }
                .map { ScopesCommandOutput(it) }
        }
    }
}
