/*
 * Requests an access token for a scope and optional partner id through an injected use case, and
 * turns the result into a command output. Injection happens once, at construction. If no component
 * is configured by then, execute returns a failed Single instead of throwing. Failures are wrapped
 * in CiamKitError, with refresh-token problems reported apart from other failures.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.InvalidRefreshToken
import de.torrotia.ciamkit.domain.models.AccessTokenParameters
import de.torrotia.ciamkit.domain.usecases.AccessTokenUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.AccessTokenCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.errors.AccessTokenFailedError
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.model.AccessTokenEntity

import io.reactivex.Single

import javax.inject.Inject

class AccessTokenCommand(private val scope: AccessTokenScope,
                         private val partnerId: String? = null): Command() {

    @Inject
    internal lateinit var useCase:  AccessTokenUseCase

    init {
        // The ?. skips injection when no component is set, which leaves useCase uninitialised for
        // the check in execute.
        ConfigurationCenter.component?.inject(this)
    }

    sealed class AccessTokenScope {
        data class Scope(val value: String) : AccessTokenScope()
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        if (!::useCase.isInitialized) {
            return Single.error(
                CiamKitError(
                    NotInitialisedYetError()
                )
            )
        }

        // This when is used as an expression over a sealed class, so adding another scope subtype
        // forces a new branch here.
        val scope = when (scope) {
            is AccessTokenScope.Scope -> scope.value
        }

        return useCase.build(AccessTokenParameters(scope, partnerId)).onErrorResumeNext {
                // Only the error's cause is tested, so an InvalidRefreshToken raised directly
                // rather than as a cause becomes AccessTokenFailedError.
                if (it.cause is InvalidRefreshToken) {
                    Single.error(
                        CiamKitError(
                            InvalidRefreshTokenError(it)
                        )
                    )
                } else {
                Single.error(
                    CiamKitError(
                        AccessTokenFailedError(it)
                    )
                )}
            }.map {
                // Runs only on success, because errors already became failed Singles above.
                AccessTokenCommandOutput(
                    AccessTokenEntity(
                        it.rawToken,
                        it.partnerId,
                        it.accountId
                    )
                )
            }
    }
}
