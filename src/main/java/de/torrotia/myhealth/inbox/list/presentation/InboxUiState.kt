/*
 * Models each state of the inbox screen as one closed set of cases: loading, disabled with an
 * optional activation failure and a progress flag, empty, failed with its cause, or a list of
 * document sections.
 */
package de.torrotia.myhealth.inbox.list.presentation

import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import kotlinx.collections.immutable.ImmutableList

sealed interface InboxUiState {
    data object Loading : InboxUiState
    /**
     * State that indicates that the inbox feature has not been enabled at the moment.
     */
    data class Disabled(
        val failure: ActivationFailure? = null,
        val isLoading: Boolean = false,
    ) : InboxUiState {
        /**
         * Keeps the thrown cause; the subclass tells which activation failure occurred.
         */
        sealed class ActivationFailure(val cause: Throwable) {
            class MailAddressMissing(cause: Throwable) : ActivationFailure(cause)
            class RequestError(cause: Throwable) : ActivationFailure(cause)
        }
    }
    data object Empty : InboxUiState
    /**
     * A plain class, so two instances compare equal only when they are the same object, even with
     * the same cause.
     */
    class Failure(val cause: Throwable) : InboxUiState
    data class List(val sections: ImmutableList<ListSection<InboxDocument>>) : InboxUiState
}
