/*
 * Re-authenticates the user through one chained Single. The reauthenticate use case first yields a
 * URL. The resolver is then asked for an activity, in which the authorize use case opens that URL
 * in a browser. Afterwards the use case resaves tokens if needed. Both use cases are injected at
 * construction through ConfigurationCenter's component. Any failure after the initialisation check
 * reaches the caller as a ReAuthenticationError.
 */
package de.torrotia.ciamkit.presentation.commands

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.InvalidRefreshToken
import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase
import de.torrotia.ciamkit.domain.usecases.ReauthenticateUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.errors.ReAuthenticationError
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

/**
 * The options go into the use case parameter, and preferInvisibleHandling is passed unchanged to
 * the browser authorization.
 */
class ReauthenticateCommand(
    private val resolver: CiamKitResolver,
    private val options: List<AuthorizeCommandOptions> = emptyList(),
    internal val preferInvisibleHandling: Boolean = false
): Command() {

    @Inject
    internal lateinit var authorizeUseCase: AuthorizeUseCase
    @Inject
    internal lateinit var useCase: ReauthenticateUseCase

    init{
        ConfigurationCenter.component?.inject(this)
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // Without a configured component at construction the field stays unset, so the command
        // fails with NotInitialisedYetError instead of throwing on access.
        return if (!::useCase.isInitialized) {
            Single.error(CiamKitError(NotInitialisedYetError()))
        }
        else {
            // The parameter's second argument is null, and the first destructured component of the
            // result is the URL later opened in the browser.
            useCase
                .build(ReauthenticateUseCase.Parameter(resolver, null, options))
                .flatMap { (url) ->
                    // Waits for the resolver to provide an activity, then runs the browser authorization with it
                    Single.create<Unit> { source ->
                        resolver.requestUserAuthentication { activity ->
                            val disposable = authorizeUseCase
                                .startAuthorizationCodeRequestInBrowser(activity, url, preferInvisibleHandling)
                                .subscribe(
                                    { source.onSuccess(it) },
                                    { source.onError(it) }
                                )
                            // Attaching the disposable means that disposing the outer Single also
                            // disposes the browser authorization subscription.
                            source.setDisposable(disposable)
                        }
                    }
                }
                .map { useCase.resaveTokenIfNeeded() }
                .onErrorResumeNext {
                    // Only a failure whose cause is InvalidRefreshToken gets the more specific
                    // InvalidRefreshTokenError; a bare InvalidRefreshToken that is not a cause is
                    // wrapped as a generic ReAuthenticationError.
                    Single.error(
                        if(it.cause is InvalidRefreshToken)
                            CiamKitError(ReAuthenticationError(InvalidRefreshTokenError(it)))
                        else
                            CiamKitError(ReAuthenticationError(it))
                    )
                }
                .map { Output() }
        }
    }

    /**
     * Success result of this command, whose type names ReauthenticateCommand so that callers can
     * tell which command produced it.
     */
    inner class Output: CommandOutput<ReauthenticateCommand> {
        override var type = ReauthenticateCommand::class.java
    }
}
