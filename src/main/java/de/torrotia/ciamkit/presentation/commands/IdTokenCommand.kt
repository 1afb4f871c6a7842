/*
 * Requests an ID token for an access-token scope. The scope's value goes into the injected use
 * case, failures are rewrapped as CiamKitError, and a success becomes an IdTokenCommandOutput
 * holding an IdTokenEntity. Injection runs in the constructor, so execute can only reach the use
 * case if ConfigurationCenter had a component when the command was created.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.InvalidRefreshToken
import de.torrotia.ciamkit.domain.models.IdTokenParameters
import de.torrotia.ciamkit.domain.usecases.IdTokenUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.IdTokenCommandOutput
import de.torrotia.ciamkit.presentation.errors.AccessTokenFailedError
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.model.IdTokenEntity

import io.reactivex.Single

import javax.inject.Inject

class IdTokenCommand(private val scope: AccessTokenCommand.AccessTokenScope) : Command() {

    /**
     * Stays unset when ConfigurationCenter.component is null during construction, because the safe
     * call then skips injection.
     */
    @Inject
    internal lateinit var useCase: IdTokenUseCase

    init {
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {

        // Reading an unset lateinit field would throw, so a missing injection is reported as a
        // failed Single instead.
        if(!::useCase.isInitialized) return Single.error(CiamKitError(NotInitialisedYetError()))

        val scopeValue = when(scope) {
            is AccessTokenCommand.AccessTokenScope.Scope -> scope.value
        }

        return useCase
            .build(IdTokenParameters(scopeValue))
            .onErrorResumeNext {
                // Only the error's cause is checked: failures caused by InvalidRefreshToken become
                // InvalidRefreshTokenError, and every other failure becomes
                // AccessTokenFailedError.
                if(it.cause is InvalidRefreshToken) {
                    Single.error(CiamKitError(InvalidRefreshTokenError(it)))
                } else {
                    Single.error(CiamKitError(AccessTokenFailedError(it)))
                }
            }
            .map { IdTokenCommandOutput(IdTokenEntity(it)) }
    }

}
