/*
 * Parameterless throwable whose only information is its type, with no message.
 */
package de.torrotia.ciamkit.data.errors

class CodeVerifierCreateFailedThrowable : Throwable()
