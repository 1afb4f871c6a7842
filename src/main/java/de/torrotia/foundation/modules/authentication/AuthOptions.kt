package de.torrotia.foundation.modules.authentication

/**
 * This class includes possible options to mutate the authentication flow/behavior of the current request
 */
data class AuthOptions(
    /** An insurant account is allowed for this request if [isInsurantAllowed] is set to true. The default value is false.  **/
    val isInsurantAllowed: Boolean = false
)
