package de.torrotia.myhealth.navigation.common

/**
 * A fun interface, so the provider can be passed as a lambda.
 */
internal fun interface DeepLinkModeProvider {
    fun getDeepLinkMode(): DeepLinkMode
}
