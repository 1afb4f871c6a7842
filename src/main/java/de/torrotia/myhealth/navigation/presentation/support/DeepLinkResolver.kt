/*
 * Base for resolvers that turn a DeepLink into an Intent. register adds the instance to
 * ConfigurationCenter.registeredResolvers. resolveIntent checks isSupported before it delegates to
 * the subclass's buildIntent.
 */
package de.torrotia.myhealth.navigation.presentation.support

import android.content.Context
import android.content.Intent
import de.torrotia.myhealth.navigation.common.ConfigurationCenter
import de.torrotia.myhealth.navigation.presentation.error.InvalidDeepLinkException
import de.torrotia.myhealth.navigation.presentation.model.DeepLink

abstract class DeepLinkResolver {

    fun register() {
        ConfigurationCenter.registeredResolvers.add(this)
    }

    abstract fun isSupported(deepLink: DeepLink): Boolean

    /**
     * Unsupported links throw rather than return null, so callers either check isSupported first
     * or catch InvalidDeepLinkException.
     */
    @Throws(InvalidDeepLinkException::class)
    fun resolveIntent(context: Context, deepLink: DeepLink): Intent =
        if (isSupported(deepLink)) {
            buildIntent(context, deepLink)
        } else {
                throw InvalidDeepLinkException("Can't handle deep link '$deepLink'")
        }

    @Throws(InvalidDeepLinkException::class)
    protected abstract fun buildIntent(context: Context, deepLink: DeepLink): Intent
}
