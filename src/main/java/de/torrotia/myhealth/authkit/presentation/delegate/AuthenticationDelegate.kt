/*
 * Callback contract for the authentication flow, extending CiamKitResolver: it supplies the label
 * of the registration-complete button and receives a notice when authentication starts and the
 * successful result.
 */
package de.torrotia.myhealth.authkit.presentation.delegate

import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import de.torrotia.myhealth.authkit.common.AuthenticationRequestResult

interface AuthenticationDelegate : CiamKitResolver {

    fun getRegistrationCompleteButtonLabel(): String

    @Throws(InterruptedException::class)
    fun onAuthenticationStarted(hasUserAuthenticated: Boolean)

    fun onAuthenticationSuccess(result: AuthenticationRequestResult)

}
