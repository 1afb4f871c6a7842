package de.torrotia.myhealth.uikit.presentation.compose.dialog.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.torrotia.myhealth.uikit.R

/**
 * Kind of a failure as shown to the user: the texts of the error dialog and of the error screen, and the screen's icon.
 */
enum class ErrorClassification(
    @StringRes val dialogTitle: Int,
    @StringRes val dialogMessage: Int,
    @StringRes val screenTitle: Int,
    @StringRes val screenMessage: Int,
    @DrawableRes val icon: Int
) {
    CONNECTION_ERROR(
        R.string.common_error_network_title,
        R.string.common_error_network_description,
        R.string.screen_connection_error_title,
        R.string.screen_connection_error_summary,
        R.drawable.ic_screen_error_connection
    ),
    OTHER_ERROR(
        R.string.common_label_error,
        R.string.common_error_backend_description,
        R.string.common_label_error,
        R.string.common_error_backend_description,
        R.drawable.ic_document_error
    )
}
