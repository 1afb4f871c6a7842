package de.torrotia.myhealth.menu.presentation.support

import android.content.Context
import android.net.Uri
import de.torrotia.myhealth.authkit.presentation.extensions.startBrowserWithSingleSignOn
import de.torrotia.myhealth.foundation.presentation.extension.activity
import de.torrotia.myhealth.menu.data.model.shared.Action
import de.torrotia.myhealth.navigation.presentation.extensions.createNavigationIntent
import de.torrotia.myhealth.navigation.presentation.extensions.toDeepLink
import de.torrotia.myhealth.uikit.presentation.extensions.openBrowser

/**
 * Runs the action of a menu element: browser targets open in the external or in-app browser (the
 * SSO variants signed in), deep links go through the navigation module, and app identifiers are
 * handed to [handleAppIdentifier], which the host overrides. A null action does nothing.
 */
open class MenuActionHandler {

    fun handleAction(context: Context, button: Action?) {
        val action = button ?: return
        when (action.type) {
            Action.Type.BROWSER_EXTERNAL -> context.openBrowser(Uri.parse(action.content), isExternal = true)
            Action.Type.BROWSER_INTERNAL,
            Action.Type.BROWSER_INTERNAL_PREFERRED -> context.openBrowser(Uri.parse(action.content))
            Action.Type.BROWSER_EXTERNAL_SSO -> context.activity?.startBrowserWithSingleSignOn(Uri.parse(action.content), externalBrowser = true)
            Action.Type.BROWSER_INTERNAL_SSO,
            Action.Type.BROWSER_INTERNAL_PREFERRED_SSO -> context.activity?.startBrowserWithSingleSignOn(Uri.parse(action.content))
            Action.Type.APP_DEEPLINK -> context.startActivity(context.createNavigationIntent(action.content.toDeepLink()))
            Action.Type.APP_IDENTIFIER -> handleAppIdentifier(context, action.content)
        }
    }

    /**
     * Returns whether the identifier was handled; the base knows no identifier.
     */
    open fun handleAppIdentifier(context: Context, identifier: String): Boolean = false
}
