/*
 * Exception for an unreferenced submission folder, carrying an optional message.
 */
package de.torrotia.myhealth.submission.datastore.presentation.error

internal class UnreferencedSubmissionFolderException(message: String? = null): Exception(message)
