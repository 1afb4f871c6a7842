/*
 * Page read error about a folder; it is built from a message alone.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class PageFolderReadException(message: String? = null): PageReadException(message)
