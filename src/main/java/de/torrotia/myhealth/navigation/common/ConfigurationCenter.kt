/*
 * Process-wide holder for the registered deep-link resolvers and the mode provider, which must be
 * assigned before its first read.
 */
package de.torrotia.myhealth.navigation.common

import de.torrotia.myhealth.navigation.presentation.support.DeepLinkResolver

@PublishedApi
internal object ConfigurationCenter {

    val registeredResolvers = mutableSetOf<DeepLinkResolver>()
    lateinit var deepLinkModeProvider: DeepLinkModeProvider
}
