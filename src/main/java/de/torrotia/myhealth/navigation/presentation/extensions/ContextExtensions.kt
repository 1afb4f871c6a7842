/*
 * Starts deep link navigation from any Context. The first registered resolver that supports the
 * link is picked. The configured mode then decides whether that resolver builds the target Intent
 * or the mode builds a redirect Intent. The Intent is started unless it targets the caller's own
 * class. A failed configuration lookup surfaces as NavigationConfigurationMissingException, and a
 * link no resolver supports surfaces as DeepLinkResolverMissingException.
 */
package de.torrotia.myhealth.navigation.presentation.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent

import de.torrotia.myhealth.navigation.common.ConfigurationCenter
import de.torrotia.myhealth.navigation.common.DeepLinkMode
import de.torrotia.myhealth.navigation.common.DeepLinkModeProvider
import de.torrotia.myhealth.navigation.presentation.activity.DeepLinkNavigationActivity
import de.torrotia.myhealth.navigation.presentation.error.DeepLinkResolverMissingException
import de.torrotia.myhealth.navigation.presentation.error.NavigationConfigurationMissingException
import de.torrotia.myhealth.navigation.presentation.error.NavigationException
import de.torrotia.myhealth.navigation.presentation.model.DeepLink
import de.torrotia.myhealth.navigation.presentation.support.DeepLinkResolver

/**
 * Targets DeepLinkNavigationActivity and stores the link under its own type through putDeepLink.
 */
fun Context.createNavigationIntent(deepLink: DeepLink): Intent {
    return Intent(this, DeepLinkNavigationActivity::class.java)
        .putDeepLink(deepLink)
}

/**
 * Any throwable from ConfigurationCenter is rethrown wrapped, so callers only see
 * NavigationException subtypes.
 */
private val deepLinkModeProvider: DeepLinkModeProvider
    @Throws(NavigationConfigurationMissingException::class)
    get() = try {
        ConfigurationCenter.deepLinkModeProvider
    } catch (cause: Throwable) {
        throw NavigationConfigurationMissingException(cause)
    }

/**
 * The first match in registration order wins, and a resolver is required even in Indirect mode.
 */
@Throws(DeepLinkResolverMissingException::class)
private fun getDeepLinkResolver(deepLink: DeepLink): DeepLinkResolver =
    ConfigurationCenter.registeredResolvers.find { resolver ->
        resolver.isSupported(deepLink)
    } ?: throw DeepLinkResolverMissingException("No registered resolver supports '$deepLink'")

/**
 * Navigate to given deep link
 *
 * @receiver Context
 * @param deepLink DeepLink
 * @return Boolean false if the target is the receiver itself
 */
@Throws(NavigationException::class)
fun Context.navigateTo(deepLink: DeepLink): Boolean {
    val resolver = getDeepLinkResolver(deepLink)
    val intent = when (val mode = deepLinkModeProvider.deepLinkMode) {
        is DeepLinkMode.Direct -> resolver.resolveIntent(this, deepLink)
        is DeepLinkMode.Indirect -> mode.buildRedirectIntent(this, deepLink)
    }

    // Compares against the receiver's runtime class, so an Activity that links to itself starts
    // nothing.
    if (intent.component?.className == javaClass.name)
        return false

    // A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK here.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    startActivity(intent)
    return true
}
