/*
 * Subtype of InboxActivationException, so catching the base type also catches it.
 */
package de.torrotia.myhealth.inbox.list.data.error

class AccountInformationMissingException(
    cause: Throwable? = null
) : InboxActivationException(cause)
