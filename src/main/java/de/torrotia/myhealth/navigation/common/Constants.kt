/*
 * Internal constants: the deep-link URI scheme and two intent extra keys.
 */
package de.torrotia.myhealth.navigation.common

internal const val DEEP_LINK_SCHEME = "huk-digs"
internal const val SHORTCUT_DEEP_LINK_INTENT_EXTRA = "my_health_shortcut"
internal const val INTERNAL_DEEP_LINK_INTENT_EXTRA = "DEEP_LINK_IDENTIFIER"
