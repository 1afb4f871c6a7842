/*
 * A LogoutException subtype that carries no cause and no message.
 */
package de.torrotia.myhealth.foundation.presentation.error

class LogoutBlockedException : LogoutException()
