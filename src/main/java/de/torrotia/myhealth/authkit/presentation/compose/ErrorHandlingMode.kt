package de.torrotia.myhealth.authkit.presentation.compose

import androidx.compose.ui.Modifier

/**
 * Mode for error handling
 */
sealed interface ErrorHandlingMode {

    /**
     * Retry comes from the caller's onRetry. This mode adds only the cancel path.
     */
    data class Dialog(
        /**
         * callback on dialog cancellation
         */
        val onCancel: () -> Unit
    ) : ErrorHandlingMode

    /**
     * Has no cancel callback. Retry is the only action offered.
     */
    data class Screen(
        /**
         * Modifier for error screen
         */
        val modifier: Modifier = Modifier,
        /**
         * Forces error screen to be in loading state
         */
        val isLoading: Boolean = false,
        /**
         * Makes error screen scrollable
         */
        val scrollable: Boolean = true,
    ) : ErrorHandlingMode
}
