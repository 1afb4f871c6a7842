/*
 * Builds the single-sign-on Uri that opens a CIAM account page for a given action. The action's
 * endpoint URL is looked up in the app configuration, the button texts and the action's deep-link
 * redirect are appended as query parameters, and the result is wrapped by AuthenticationWrapper
 * for the DS_HEALTH tenant.
 */
package de.torrotia.myhealth.authkit.data.repository

import android.net.Uri

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.common.Tenant
import de.torrotia.myhealth.authkit.data.error.CiamUrlBuildException
import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.navigation.common.DeepLinkRoot

import javax.inject.Inject

class CiamUrlRepository @Inject constructor(
    private val appConfiguration: AppConfiguration
) {
    @Throws(CiamUrlBuildException::class)
    fun buildCiamUrl(
        forwardText: String,
        backText: String,
        action: CiamAction
    ): Uri {
        // Any throwable from lookup, parsing or wrapping is rethrown as CiamUrlBuildException with
        // the original as cause, so callers handle one exception type.
        return runCatching {
            val ciamEndpoint = appConfiguration.getEndpoint(identifier = action.endpointIdentifier)
            val ciamUri = Uri.parse(ciamEndpoint.url)
            val ciamUriBuilder = ciamUri.buildUpon()

            val uri = ciamUriBuilder.apply {
                // Uri.Builder encodes these values and keeps any query parameters already in the
                // endpoint URL.
                appendQueryParameter("x-forwardtext", forwardText)
                appendQueryParameter("x-backtext", backText)
                appendQueryParameter("redirect_uri", action.redirectUri)
            }.build()

            AuthenticationWrapper.getSingleSignOnUrl(target = uri, tenant = Tenant.DS_HEALTH)
        }.getOrElse { throwable ->
            throw CiamUrlBuildException(cause = throwable)
        }
    }

    /**
     * Each action pairs the endpoint to open with the deep link the CIAM page redirects back to;
     * both deep links are built once when the enum initialises.
     */
    enum class CiamAction(val endpointIdentifier: EndpointIdentifier.CIAM, val redirectUri: String) {
        CONTRACT_LINK(EndpointIdentifier.CIAM.CONTRACT_LINK, DeepLinkRoot.Account.ContractLink.buildDeepLink().value),
        UNLOCK_ACCOUNT(EndpointIdentifier.CIAM.UNLOCK_ACCOUNT, DeepLinkRoot.Account.Unlock.buildDeepLink().value)
    }
}
