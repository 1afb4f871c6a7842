/*
 * Re-authenticates the user and returns a ReAuthenticationResult rather than throwing. execute
 * first resets the insurant selection through the application delegate, then re-authenticates with
 * the supplied delegate, and clears the user cache only after that succeeds. A
 * ReAuthenticationException is tracked and mapped to a result by checking it and its cause chain
 * for known error types; other exceptions are not caught here.
 */
package de.torrotia.myhealth.authkit.presentation.command

import androidx.annotation.WorkerThread

import de.torrotia.ciamkit.presentation.errors.AuthorizeCancelledError
import de.torrotia.ciamkit.presentation.errors.InvalidRefreshTokenError
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.authkit.presentation.error.ReAuthenticationException
import de.torrotia.myhealth.foundation.presentation.command.Command
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.delegate.support.ReAuthenticationResult
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand

import javax.inject.Inject

class ReAuthenticateCommand(
    private val authenticationDelegate: AuthenticationDelegate
) : Command<ReAuthenticationResult>() {

    @Inject
    internal lateinit var applicationDelegate: ApplicationDelegate

    @Inject
    internal lateinit var foundation: HukFoundation

    /**
     * The lateinit fields are set only if ConfigurationCenter.component exists when the command is
     * constructed; otherwise reading them in execute throws.
     */
    init {
        ConfigurationCenter.component?.inject(this)
    }

    @WorkerThread
    override suspend fun execute(): ReAuthenticationResult {
        try {
            applicationDelegate.execute(FeatureAction.Insurants.RESET_SELECTION)
            AuthenticationWrapper.performReAuthenticate(authenticationDelegate)

            // This is skipped when re-authentication throws, so cached user data stays in place on
            // failure.
            UserCacheCommand(UserCacheCommand.Action.CLEAR).executeCatchingAndTrack()

            return ReAuthenticationResult.SUCCESS
        } catch (e: ReAuthenticationException) {
            e.track()
            return e.determineAuthenticationResult()
        }
    }
}

/**
 * The token check comes first, so a chain holding both errors maps to TOKEN_INVALID; for example,
 * an AuthorizeCancelledError whose cause is an InvalidRefreshTokenError yields TOKEN_INVALID.
 */
private fun Throwable.determineAuthenticationResult(): ReAuthenticationResult {
    return when {
        this is InvalidRefreshTokenError ||
                isOfTypeInResultChain<InvalidRefreshTokenError>() != null ->
            ReAuthenticationResult.TOKEN_INVALID

        this is AuthorizeCancelledError ||
                isOfTypeInResultChain<AuthorizeCancelledError>() != null ->
            ReAuthenticationResult.USER_CANCELLED

        else -> ReAuthenticationResult.OTHER
    }
}

// Walks the cause chain, stopping when it ends or loops back to the original throwable.
private inline fun <reified T : Throwable> Throwable.isOfTypeInResultChain(): T? {
    // The search starts at cause, not at this, which is why the caller also tests the throwable
    // itself.
    var current: Throwable? = cause
    while (current != null && current != this) {
        if (current is T) return current
        current = current.cause
    }
    return null
}
