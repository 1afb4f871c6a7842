package de.torrotia.myhealth.authkit.presentation.compose

import androidx.annotation.StringRes

/**
 * Parameter for authentication error handling
 */
data class AuthenticationErrorConfig(
    /**
     * Resource for optional title label
     */
    @StringRes val title: Int? = null
)
