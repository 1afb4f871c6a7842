/*
 * InboxDocument throws this when its received timestamp cannot be parsed; message and cause are
 * optional.
 */
package de.torrotia.myhealth.inbox.list.data.error

class InboxDateParseException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
