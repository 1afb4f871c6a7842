package de.torrotia.myhealth.navigation.common

/**
 * Tells how deep links are opened; read on every navigation.
 */
interface DeepLinkModeProvider {
    val deepLinkMode: DeepLinkMode
}
