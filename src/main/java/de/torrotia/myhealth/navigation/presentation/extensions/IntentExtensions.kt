package de.torrotia.myhealth.navigation.presentation.extensions

import android.content.Intent

import de.torrotia.myhealth.navigation.presentation.model.DeepLink

/**
 * Checks only presence; unlike getDeepLink, a value without the prefix still counts.
 */
fun Intent.containsDeepLink(type: DeepLink.Type = DeepLink.Type.INTERNAL): Boolean {
    return type.getter(this) != null
}

/**
 * Copies first valid deeplink from given intent and applies it to the current intent replacing any existing deeplink found
 *
 * @receiver Intent dropping any existing deeplink
 * @param source Intent the intent that actually triggers deeplink loading
 * @return Intent the intent with applied deeplink
 */
fun Intent.copyAndNormalizeDeepLink(source: Intent) = putDeepLink(
    source.getFirstDeepLinkOrNull()?.value
)

/**
 * Removes and return deep link value if it exists
 *
 * @receiver Intent
 * @return DeepLink?
 */
fun Intent.getAndRemoveDeepLink(type: DeepLink.Type = DeepLink.Type.INTERNAL): DeepLink? {
    // Removes the extra only when a valid link was read; an unprefixed value stays.
    return getDeepLink(type)?.also { removeDeepLink(type) }
}

fun Intent.getDeepLink(type: DeepLink.Type = DeepLink.Type.INTERNAL): DeepLink? {
    // A value without the expected prefix is treated as absent rather than rejected.
    val deepLink = type.getter(this)
    return if (deepLink?.startsWith("huk-digs") == true) {
        return DeepLink(type, deepLink)
    } else {
        null
    }
}

/**
 * Returns first available deeplink using the orders defined in [DeepLink.Type] enum
 *
 * @receiver Intent
 * @return DeepLink?
 */
fun Intent.getFirstDeepLinkOrNull(): DeepLink? {
    // Enum declaration order sets priority; the first type holding a valid link wins.
    for (type in DeepLink.Type.entries) {
        getDeepLink(type)?.let {
            return it
        }
    }

    return null
}

/**
 * Writes to the extra chosen by the link's own type.
 */
fun Intent.putDeepLink(deepLink: DeepLink) = putDeepLink(
    deepLink = deepLink.value,
    type = deepLink.type,
)

/**
 * Adds [deepLink] to Intent extras
 *
 * @receiver Intent
 * @param deepLink String
 * @return Intent
 */
fun Intent.putDeepLink(deepLink: String?, type: DeepLink.Type = DeepLink.Type.INTERNAL) = type.setter(this, deepLink)

/**
 * Removes deep link value if it exists
 *
 * @receiver Intent
 * @return Intent
 */
fun Intent.removeDeepLink(type: DeepLink.Type = DeepLink.Type.INTERNAL) = type.setter(this, null)
