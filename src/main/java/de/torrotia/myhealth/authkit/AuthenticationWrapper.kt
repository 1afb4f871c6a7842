/*
 * Runs authentication work through CiamManager.executeCommands, which returns an RxJava Single of
 * command outputs, and picks the needed output out of that list by type. The suspending members
 * turn that Single into a coroutine result through singleCoroutine. The blocking members wait on
 * the calling thread with runBlocking or blockingGet. Failures from the kit are turned into the
 * app's own exception types, often by searching the cause chain with findCause.
 */
package de.torrotia.myhealth.authkit

import android.net.Uri
import androidx.annotation.WorkerThread
import de.torrotia.ciamkit.domain.errors.AccessTokenNetworkRequestFailed
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.presentation.CiamManager
import de.torrotia.ciamkit.presentation.commandoutputs.ClientUuidCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.CommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.ScopesCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.SingleSignOnCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.StateCommandOutput
import de.torrotia.ciamkit.presentation.commandoutputs.TokenDecoderCommandOutput
import de.torrotia.ciamkit.presentation.commands.AccessTokenCommand
import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand
import de.torrotia.ciamkit.presentation.commands.BiometricLinkCommand
import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand
import de.torrotia.ciamkit.presentation.commands.Command
import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand
import de.torrotia.ciamkit.presentation.commands.InvalidationCommand
import de.torrotia.ciamkit.presentation.commands.LogoutCommand
import de.torrotia.ciamkit.presentation.commands.ReauthenticateCommand
import de.torrotia.ciamkit.presentation.commands.ScopesCommand
import de.torrotia.ciamkit.presentation.commands.SingleSignOnCommand
import de.torrotia.ciamkit.presentation.commands.StateCommand
import de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand
import de.torrotia.ciamkit.presentation.errors.AuthorizeCancelledError
import de.torrotia.ciamkit.presentation.errors.CiamKitError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.ciamkit.presentation.extensions.isBrowserMissingError
import de.torrotia.ciamkit.presentation.model.AuthorizeCommandOptions
import de.torrotia.ciamkit.presentation.model.TrackingConsentStatus
import de.torrotia.myhealth.authkit.common.Tenant
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationCancelledException
import de.torrotia.myhealth.authkit.presentation.error.AuthenticationException
import de.torrotia.myhealth.authkit.presentation.error.BrowserMissingException
import de.torrotia.myhealth.authkit.presentation.error.NotAuthenticatedException
import de.torrotia.myhealth.authkit.presentation.error.ReAuthenticationException
import de.torrotia.myhealth.authkit.presentation.error.ScopeRetrieveException
import de.torrotia.myhealth.authkit.presentation.error.SingleSignOnException
import de.torrotia.myhealth.authkit.presentation.error.UnknownAuthenticationErrorException
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Returns this throwable or the first throwable in its cause chain that is of type [T], or null.
 */
private inline fun <reified T : Throwable> Throwable.findCause(): T? {
    // The throwable itself is checked first, so a matching top-level error is returned before any
    // of its causes are searched.
    if (this is T) {
        return this
    }
    var cause = this.cause
    // The walk ends when the chain runs out or leads back to the starting throwable, which keeps a
    // throwable that is its own cause from looping forever.
    while (cause != null && cause != this) {
        if (cause is T) {
            return cause
        }
        cause = cause.cause
    }
    return null
}

object AuthenticationWrapper {
    /**
     * All four flags start false and are public AtomicBooleans, so any thread can read or set them
     * without extra locking.
     */
    val isLogoutBlocked = AtomicBoolean(false)

    val isInvalidatedWithoutInformation = AtomicBoolean(false)

    val isCiamActionStarted = AtomicBoolean(false)

    val isReAuthenticating = AtomicBoolean(false)

    /**
     * Turns the app's tracking switch into the kit's consent value: true gives ALLOWED and false
     * gives DENIED. doLogin passes the result as its TrackingConsent option.
     */
    internal fun getTrackingConsentStatus(isTrackingEnabled: Boolean): TrackingConsentStatus {
        if (isTrackingEnabled) {
            return TrackingConsentStatus.ALLOWED
        }

        return TrackingConsentStatus.DENIED
    }

    /**
     * Subscribes to the [Single] created by [block] and suspends until it emits a value or an error.
     * The subscription is disposed when the coroutine is cancelled.
     */
    private suspend fun <T> singleCoroutine(block: () -> Single<T>): T =
        suspendCancellableCoroutine { continuation ->
            val disposable = block().subscribe(
                { continuation.resumeWith(Result.success(it)) },
                { continuation.resumeWith(Result.failure(it)) }
            )
            // Disposing on cancellation stops the Rx subscription when the waiting coroutine is
            // cancelled, so the command result is no longer delivered to it.
            continuation.invokeOnCancellation { disposable.dispose() }
        }

    @get:Throws(InterruptedException::class)
    val isUserLoggedIn: Boolean
        get() {
            // runBlocking holds the calling thread until getState finishes; an interrupt there
            // throws InterruptedException, which is why the getter declares it.
            val output = runBlocking { getState() }
            // A user counts as logged in if either refresh-token flag is set. isLoginSessionActive
            // below checks only isRefreshTokenStored, so it can be false while this is true.
            return output.isRefreshTokenPersisted || output.isRefreshTokenStored
        }

    @Throws(InterruptedException::class)
    fun isLoginSessionActive(): Boolean =
        runBlocking { getState() }.isRefreshTokenStored

    @get:Throws(ScopeRetrieveException::class)
    val scopes: List<String>
        get() {
            try {
                // blockingGet waits for all outputs. A missing ScopesCommandOutput raises
                // IllegalStateException, which the catch wraps in ScopeRetrieveException like any
                // other failure.
                return CiamManager.executeCommands(
                    ScopesCommand()
                ).blockingGet().filterIsInstance<ScopesCommandOutput>().firstOrNull()?.scopes
                    ?: throw IllegalStateException("ScopesCommandOutput not retrieved!")
            } catch (throwable: Throwable) {
                throw ScopeRetrieveException(throwable)
            }
        }

    suspend fun getState(): StateCommandOutput {
        return singleCoroutine {
            // The output is matched by its type field. If none matches, the cast of null fails
            // inside map, and that error is thrown to the caller through singleCoroutine.
            CiamManager.executeCommands(
                StateCommand()
            ).map { outputs ->
                outputs.firstOrNull { it.type == StateCommand::class.java } as StateCommandOutput
            }
        }
    }

    /**
     * Returns every command output unfiltered, so callers pick what they need.
     */
    suspend fun configure(configuration: Configuration): List<CommandOutput<out Command>> {
        return singleCoroutine {
            CiamManager.executeCommands(ConfigurationCommand(configuration))
        }
    }

    /**
     * @throws BrowserMissingException
     * @throws AuthenticationCancelledException
     * @throws NotAuthenticatedException
     * @throws AccessTokenNetworkRequestFailed
     * @throws UnknownAuthenticationErrorException
     */
    @Throws(AuthenticationException::class)
    suspend fun doLogin(
        delegate: AuthenticationDelegate,
        scope: String,
        partnerId: String?,
        isTrackingEnabled: Boolean
    ) : List<CommandOutput<out Command>> {
        // Commands run in this order: client UUID, authorization with tracking consent and
        // forward-button label options, biometric link, then an access token for the given scope
        // and partnerId.
        return  singleCoroutine {
            CiamManager.executeCommands(
                ClientUuidCommand(),
                AuthorizeCommand(
                    delegate, listOf(
                        AuthorizeCommandOptions.TrackingConsent(getTrackingConsentStatus(isTrackingEnabled)),
                        AuthorizeCommandOptions.ForwardButtonLabel(delegate.getRegistrationCompleteButtonLabel()),
                    )
                ),
                BiometricLinkCommand(delegate),
                AccessTokenCommand(AccessTokenCommand.AccessTokenScope.Scope(scope), partnerId)
            ).onErrorResumeNext { throwable ->
                if (throwable is CiamKitError) {
                    // The browser check runs first, so it wins even when the cause chain also
                    // holds a cancel or refresh-token error.
                    if (throwable.isBrowserMissingError(throwable)) {
                        Single.error(BrowserMissingException(throwable))
                    } else if (throwable.findCause<AuthorizeCancelledError>() != null) {
                        Single.error(AuthenticationCancelledException(throwable))
                    } else if (throwable.findCause<InvalidRefreshTokenError>() != null) {
                        Single.error(NotAuthenticatedException(throwable))
                    } else {
                        // A network failure found in the cause chain is rethrown as that same
                        // object, not wrapped. Any other kit error becomes
                        // UnknownAuthenticationErrorException.
                        Single.error(
                            throwable.findCause<AccessTokenNetworkRequestFailed>()
                                ?: UnknownAuthenticationErrorException(throwable)
                        )
                    }
                } else {
                    // Errors that are not CiamKitError are never inspected further.
                    Single.error(UnknownAuthenticationErrorException(throwable))
                }
            }.delay(1, TimeUnit.SECONDS)
        }
    }

    @Throws(CiamKitError::class)
    suspend fun doLogout(): List<CommandOutput<out Command>>? {
       // Any logout error comes back through singleCoroutine and is thrown to the caller.
       return singleCoroutine {
           CiamManager.executeCommands(
               LogoutCommand()
           )
       }
    }


    /**
     * Asks the kit to invalidate only the listed scopes and returns its raw outputs.
     */
    suspend fun doInvalidate(scopes: List<String>): List<CommandOutput<out Command>>? {
        return singleCoroutine {
            CiamManager.executeCommands(
                InvalidationCommand(InvalidationCommand.InvalidationScope.Scopes(scopes))

            )
        }

    }

    /**
     * Gibt die ClientUuid des Geräts zurück.
     *  @return ClientUuid
     */
    suspend fun getClientUuid(): String {
        // The !! throws NullPointerException inside map if no ClientUuidCommandOutput is present,
        // and that error surfaces through singleCoroutine.
        return singleCoroutine {
            CiamManager.executeCommands(
                ClientUuidCommand()
            ).map { it.filterIsInstance<ClientUuidCommandOutput>().firstOrNull()?.clientUuidEntity!! }
        }
    }

    /**
     * first() throws NoSuchElementException when the kit returns no decoder output.
     */
    suspend fun getDecodedToken(token: String): JSONObject {
        return singleCoroutine {
            CiamManager.executeCommands(
                TokenDecoderCommand(token)
            ).map { it.filterIsInstance<TokenDecoderCommandOutput>().first().decodedToken }
        }
    }

    @Throws(SingleSignOnException::class)
    fun getSingleSignOnUrl(target: Uri, tenant: Tenant): Uri {
        // Blocks the caller until both commands finish; the client UUID command runs before the
        // single sign-on command.
        var singleSignOnOutput: List<CommandOutput<out Command>>
        try {
            singleSignOnOutput = CiamManager.executeCommands(
                ClientUuidCommand(), SingleSignOnCommand(tenant.configurationIdentifier, target)
            ).blockingGet()
        } catch (throwable: Throwable) {
            // An InvalidRefreshTokenError anywhere in the chain is wrapped in
            // NotAuthenticatedException first, so callers can tell an expired session from other
            // failures by the SingleSignOnException cause.
            val sessionExpired = if (throwable.findCause<InvalidRefreshTokenError>() != null) {
                NotAuthenticatedException(throwable)
            } else {
                throwable
            }

            throw SingleSignOnException(cause = sessionExpired)
        }

        val result = singleSignOnOutput
            .filterIsInstance<SingleSignOnCommandOutput>()
            .firstOrNull()

        // A missing output and a null url both end in the same "CiamKit Output missing" exception.
        return result?.url ?: throw SingleSignOnException("CiamKit Output missing")
    }

    /**
     * @throws ReAuthenticationException
     */
    @WorkerThread
    @Throws(ReAuthenticationException::class)
    fun performReAuthenticate(
        delegate: AuthenticationDelegate
    ) {
        // Marked WorkerThread because blockingGet holds the thread until reauthentication ends.
        val output: List<CommandOutput<out Command>>
        try {
            output = CiamManager.executeCommands(
                ReauthenticateCommand(delegate, emptyList(), true),
            ).blockingGet()
        } catch (throwable: Throwable) {
            // Every failure, including cancellation by the user, is wrapped in
            // ReAuthenticationException.
            throw ReAuthenticationException(cause = throwable)
        }

        // The output is only checked for presence and is not returned, so returning without an
        // exception is the only success signal.
        val reauthenticateOutput = output.filterIsInstance<ReauthenticateCommand.Output>().firstOrNull()

        if (reauthenticateOutput == null) {
            throw ReAuthenticationException("CiamKit Output missing")
        }
    }

}
