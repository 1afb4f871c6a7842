package io.gallero.sdk.ui_v2.common.components

import io.gallero.sdk.ui_v2.common.GalleroAlertDialog

/**
 * A data class that acts as a handler for displaying and managing a Gallero alert dialog.
 *
 * This class holds the configuration for a common alert dialog and provides mechanisms
 * for interacting with its buttons.
 *
 * @property config The configuration object for the alert dialog, defining its appearance and behavior.
 * @property shouldLock A boolean flag to indicate whether user interaction with the underlying UI
 * should be locked while the dialog is shown.
 * @property okButtonClick A lambda function to be executed when the "OK" button is clicked.
 * @property actionButtonClick A lambda function to be executed when the action button is clicked.
 * @property cancelButtonClick A lambda function to be executed when the "cancel" button is clicked.
 */
data class GalleroDialogHandler(
    val config: GalleroAlertDialog,
    val shouldLock: Boolean = false,
    val okButtonClick: () -> Unit = {},
    val actionButtonClick: () -> Unit = {},
    val cancelButtonClick: () -> Unit = {},
)
