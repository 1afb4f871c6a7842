/*
 * Chooses how a deep link is opened: Direct carries no data, while Indirect builds a redirect
 * Intent from a context and the link.
 */
package de.torrotia.myhealth.navigation.common

import android.content.Context
import android.content.Intent

import de.torrotia.myhealth.navigation.presentation.model.DeepLink

sealed interface DeepLinkMode {

    data object Direct : DeepLinkMode

    fun interface Indirect : DeepLinkMode {
        fun buildRedirectIntent(context: Context, deepLink: DeepLink): Intent
    }
}
