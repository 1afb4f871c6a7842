/*
 * Wraps the receiver string as a DeepLink, of INTERNAL type by default.
 */
package de.torrotia.myhealth.navigation.presentation.extensions

import de.torrotia.myhealth.navigation.presentation.model.DeepLink

fun String.toDeepLink(type: DeepLink.Type = DeepLink.Type.INTERNAL) = DeepLink(
    type = type,
    value = this,
)
