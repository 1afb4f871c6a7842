/*
 * Internal string constants: two support identifier API keys, one marked as test, and a
 * shared-preferences key name.
 */
package de.torrotia.myhealth.customersupport.common

internal const val API_KEY_SUPPORT_IDENTIFIER = "PLACEHOLDER_API_KEY_SUPPORT_IDENTIFIER"

internal const val API_KEY_SUPPORT_IDENTIFIER_TEST = "PLACEHOLDER_API_KEY_SUPPORT_IDENTIFIER_TEST"

internal const val SHARED_PREFERENCES_KEY_SUPPORT_IDENTIFIER =
    "SHARED_PREFERENCES_KEY_SUPPORT_IDENTIFIER"
