/*
 * Represents an operation's outcome as a value, a failure cause, or loading.
 */
package de.torrotia.myhealth.uikit.presentation.model

sealed interface UiState<out T> {
    class Success<out T>(val value: T) : UiState<T>
    class Failure<out T>(val cause: Throwable) : UiState<T>
    /**
     * Because T is covariant, Nothing-typed Loading fits any UiState<T>.
     */
    data object Loading : UiState<Nothing>
}
