package de.torrotia.ciamkit.presentation.model

import androidx.annotation.StringRes

/**
 * Use this class, if you want to customize the biometric authentication prompt.
 *
 * @param titleRes is the title of the biometric prompt as string resource.
 * @param subtitleRes is the subtitle of the biometric prompt as string resource.
 */
data class BiometricAuthenticationPrompt(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int
)
