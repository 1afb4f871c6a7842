/*
 * Signals that the disease repository returned an empty list; it has no message.
 */
package de.torrotia.myhealth.travel.disease.domain.error

class DiseasesNotFoundError : Throwable()
