/*
 * Exception for a Gallero page without content, carrying neither message nor cause.
 */
package de.torrotia.myhealth.submission.imaging.data.error

class GalleroPageContentMissingException : Exception()
