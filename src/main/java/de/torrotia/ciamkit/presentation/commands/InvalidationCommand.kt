/*
 * Sends a list of scope names to the invalidation use case. The list is either the caller's scopes
 * or the single entry "sso" for the Single Sign On session. Completion becomes an empty
 * InvalidationCommandOutput, and every failure, including a use case that was never injected,
 * surfaces as a CiamKitError wrapping InvalidationFailedError.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.ConfigurationMissingError
import de.torrotia.ciamkit.domain.usecases.InvalidationUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.InvalidationCommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidationFailedError

import io.reactivex.Single

import javax.inject.Inject

/**
 * #### Access Token Invalidation
 * Launch Invalidation of Access Tokens or of the Single Sign On session.
 * @param scope : [InvalidationScope] to define which Access Tokens will be invalidated
 */
class InvalidationCommand(private val scope : InvalidationScope) : Command() {

    @Inject
    internal lateinit var invalidationUseCase: InvalidationUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {

        // Unlike the other commands, a missing injection is reported as an invalidation failure
        // wrapping ConfigurationMissingError, not NotInitialisedYetError.
        if(!::invalidationUseCase.isInitialized) return Single.error(CiamKitError(InvalidationFailedError(ConfigurationMissingError())))

        // The when expression must cover every subtype of the sealed class, so adding a scope kind
        // requires a new branch here. An empty Scopes list is passed on unchanged.
        val invalidationList = when(scope) {
            is InvalidationScope.Scopes -> scope.value
            is InvalidationScope.SingleSignOn -> listOf("sso")
        }

        // The use case's success value is discarded by map, so the output only signals that
        // invalidation finished.
        return invalidationUseCase
            .build(invalidationList)
            .onErrorResumeNext { Single.error(CiamKitError(InvalidationFailedError(it))) }
            .map { InvalidationCommandOutput() }
    }

    sealed class InvalidationScope {
        data class Scopes(val value : List<String>) : InvalidationScope()
        object SingleSignOn : InvalidationScope()
    }
}
