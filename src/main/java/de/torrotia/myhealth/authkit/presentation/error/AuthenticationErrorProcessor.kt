/*
 * Sorts a thrown error into a Result for the authentication UI. processError tests the error, then
 * each cause in turn, maps cancellation, a missing authentication and HTTP 401 to fixed results,
 * and wraps anything else as Unprocessed with the original throwable. In 401 cases it also reads
 * the cached user and records a tracking action, which tells an unconfirmed customer from an
 * unauthorized one.
 */
package de.torrotia.myhealth.authkit.presentation.error

import de.torrotia.foundation.common.error.NetworkUnauthorizedException
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand
import retrofit2.HttpException
import java.net.HttpURLConnection

object AuthenticationErrorProcessor {

    sealed class Result {

        object AuthenticationCancelled : Result()

        object UserInvalidated : Result()

        object UserUnauthorized : Result()

        object UserNotConfirmed : Result()

        class Unprocessed(val error: Throwable) : Result()

    }

    /**
     * The error is passed twice so that Unprocessed still returns the top-level throwable after
     * recursion.
     */
    fun processError(error: Throwable): Result = processError(error, error)

    // Walks the cause chain until a known error is found; otherwise reports the original error.
    private fun processError(error: Throwable, original: Throwable): Result {
        return when (error) {
            is AuthenticationCancelledException -> Result.AuthenticationCancelled
            is NotAuthenticatedException -> Result.UserInvalidated
            is NetworkUnauthorizedException -> onUserNotAuthorized()
            is HttpException -> when (error.code()) {
                // An IOException wrapping a 401 HttpException reaches this branch through its
                // cause. A 500 stops here as Unprocessed, and its own cause is never examined.
                HttpURLConnection.HTTP_UNAUTHORIZED -> onUserNotAuthorized()
                else -> Result.Unprocessed(original)
            }
            else -> when (val cause = error.cause) {
                // A cause pointing back at its own error stops the walk, which prevents endless
                // recursion.
                null, error -> Result.Unprocessed(original)
                else -> processError(cause, original)
            }
        }
    }

    private fun onUserNotAuthorized(): Result {
        val user: User? = UserCacheCommand(UserCacheCommand.Action.RETRIEVE).executeBlocking()
        // A missing cached user is treated the same as one whose confirmation is due.
        return when (user == null || user.isConfirmationDue) {
            true -> Result.UserNotConfirmed.also {
                trackAction(TrackingIdentifier.Action.Customer.Inactive)
            }
            else -> Result.UserUnauthorized.also {
                trackAction(TrackingIdentifier.Action.Customer.NotAuthorized)
            }
        }
    }

}
