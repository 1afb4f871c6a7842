package de.torrotia.myhealth.uikit.presentation.dialog

/**
 * Dialog argument bundle key string.
 */
internal const val ARGUMENT_CONFIGURATION = "ARGUMENT_CONFIGURATION"
