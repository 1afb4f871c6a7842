/*
 * Carries no message or cause; handlers can only match on this type.
 */
package de.torrotia.ciamkit.data.errors

class InternalServerThrowable : Throwable()
