/*
 * Registers an Activity class as the deep link target of a DeepLinkRoot by creating a
 * DefaultDeepLinkResolver and registering it.
 */
package de.torrotia.myhealth.navigation.presentation.extensions

import android.app.Activity

import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.support.DefaultDeepLinkResolver

/**
 * Register Activity as resolver for the given DeepLinkRoot
 *
 * @receiver DeepLinkRoot
 */
inline fun <reified T : Activity> DeepLinkRoot.registerActivity() {
    registerActivity(T::class.java)
}

/**
 * Called by the reified overload, and each call creates and registers a fresh resolver.
 */
fun DeepLinkRoot.registerActivity(activity: Class<out Activity>) {
    DefaultDeepLinkResolver(this, activity).register()
}
