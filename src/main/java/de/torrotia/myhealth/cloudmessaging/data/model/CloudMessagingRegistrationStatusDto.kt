/*
 * Registration is needed when no token is stored or it differs, e.g. stored "a", given "b" gives
 * true.
 */
package de.torrotia.myhealth.cloudmessaging.data.model

class CloudMessagingRegistrationStatusDto(private val registeredToken: String?) {

    fun needsRegistration(token: String): Boolean {

        registeredToken?.let {
            return token != it
        }
        return true
    }
}
