/*
 * Throwable subclass with no message or cause, signalling an unavailable service.
 */
package de.torrotia.foundation.common

class ServiceNotAvailableException : Throwable()
