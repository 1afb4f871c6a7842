/*
 * Declares a plain exception type that carries no message and no cause.
 */
package de.torrotia.myhealth.inbox.list.presentation.error

class InboxDeepLinkDocumentMissingException : Exception()
