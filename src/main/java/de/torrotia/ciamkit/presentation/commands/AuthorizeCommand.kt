/*
 * Runs an authorization flow that ends in one AuthorizeCommandOutput or an error. execute asks the
 * injected use case whether authentication is needed, then takes one path: no login, biometric
 * unlock, restore from persistence, or browser login. A biometric result other than SUCCESS falls
 * back to the browser path. That path either hands login to the host app or asks the resolver for
 * an activity to launch the browser from. The output flag is true only when the browser login
 * finished.
 */
package de.torrotia.ciamkit.presentation.commands

import androidx.activity.ComponentActivity

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase
import de.torrotia.ciamkit.presentation.commandoutputs.AuthorizeCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.errors.AuthorizeCancelledError
import de.torrotia.ciamkit.presentation.errors.AuthorizeFailedError
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.HostAppShouldTriggerLogin
import de.torrotia.ciamkit.presentation.errors.NotInitialisedYetError
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import java.net.URL

import javax.inject.Inject

class AuthorizeCommand(
    private val resolver: CiamKitResolver,
    private val options: List<AuthorizeCommandOptions> = listOf()
) : Command() {

    @Inject
    internal lateinit var authorizeUseCase: AuthorizeUseCase

    /**
     * Injection happens only if ConfigurationCenter.component is already set when the command is
     * built; otherwise authorizeUseCase stays uninitialised and execute fails.
     */
    init {
        ConfigurationCenter.component?.inject(this)
    }

    private fun onBiometricAuthenticationResult(result: BiometricAuthenticationResult, authorizeUrl: URL): Single<AuthorizeCommandOutput> {
        // Every biometric result except SUCCESS leads to the browser login, while SUCCESS yields
        // false because no browser login ran.
        return if (result != BiometricAuthenticationResult.SUCCESS) {
            requestAuthorizationCodeInBrowser(authorizeUrl)
        } else {
            Single.just(AuthorizeCommandOutput(false))
        }
    }

    private fun requestAuthorizationCodeInBrowser(authorizeUrl: URL): Single<AuthorizeCommandOutput> {
        // With host-controlled login the resolver is told and the Single fails with
        // HostAppShouldTriggerLogin, which callers in execute then wrap in AuthorizeFailedError.
        return if (ConfigurationCenter.configuration?.appWantsToControlLogin == true) {
            resolver.userAuthenticationNeeded()
            Single.error(HostAppShouldTriggerLogin())
        } else {
            // Ask the host app for an activity to launch the browser login from
            Single.create<ComponentActivity> { emitter -> resolver.requestUserAuthentication { activity -> emitter.onSuccess(activity) } }
                .flatMap { activity ->
                    authorizeUseCase.startAuthorizationCodeRequestInBrowser(activity, authorizeUrl)
                        .map { AuthorizeCommandOutput(true) }
                        .onErrorResumeNext { error -> if (error is AuthorizeCancelledError) Single.error(AuthorizeCancelledError(error)) else Single.error(error) }
                }
        }
    }

    override fun execute(): Single<CommandOutput<out Command>> {
        // Guards the lateinit field, since reading it uninitialised would throw instead of
        // emitting a CiamKitError.
        return if (!this::authorizeUseCase.isInitialized) {
            Single.error(CiamKitError(NotInitialisedYetError()))
        } else {
            authorizeUseCase.build(options).flatMap { result ->
                when {
                    !result.needsAuthentication -> Single.just(AuthorizeCommandOutput(false))
                    result.isBiometricIdentifierLinked -> {
                        authorizeUseCase.startBiometricAuthentication(resolver)
                            .flatMap { biometricResult -> onBiometricAuthenticationResult(biometricResult, result.authorizeUrl) }
                            .onErrorResumeNext { error -> Single.error(CiamKitError(AuthorizeFailedError(error))) }
                    }
                    result.isPersistedWithoutBiometry -> {
                        authorizeUseCase.startAuthenticationFromPersistence()
                            .andThen(Single.just(AuthorizeCommandOutput(false)))
                            .onErrorResumeNext { error -> Single.error(CiamKitError(AuthorizeFailedError(error))) }
                    }
                    else -> {
                        // Any error from the browser path, including cancellation and
                        // HostAppShouldTriggerLogin, reaches the caller wrapped in
                        // AuthorizeFailedError.
                        requestAuthorizationCodeInBrowser(result.authorizeUrl)
                            .onErrorResumeNext { error -> Single.error(CiamKitError(AuthorizeFailedError(error))) }
                    }
                }
            }
        }
    }
}
