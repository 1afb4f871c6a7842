/*
 * Manages the stored page files of submissions through LocalPageStorageProvider, using the page
 * Uri strings listed in LocalSubmission.pages. Identifiers are checked before a folder is deleted.
 * Folder names that fail the identifier check are left out when listing stored submissions. Pages
 * are compressed one at a time, and a failure on one page is tracked instead of thrown. Persisted
 * pages that the submission no longer references can be pruned.
 */
package de.torrotia.myhealth.submission.datastore.data.repository

import android.net.Uri

import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreScope
import de.torrotia.myhealth.submission.datastore.data.error.InvalidSubmissionIdentifierException
import de.torrotia.myhealth.submission.datastore.data.error.PageException
import de.torrotia.myhealth.submission.datastore.data.error.PagePersistException
import de.torrotia.myhealth.submission.datastore.data.error.PageReadException
import de.torrotia.myhealth.submission.datastore.data.extensions.isValidSubmissionIdentifier
import de.torrotia.myhealth.submission.datastore.data.extensions.validateSubmissionIdentifier
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.provider.LocalPageStorageProvider
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

@SubmissionDatastoreScope
class LocalPageRepository @Inject constructor(
    private val provider: LocalPageStorageProvider
) {

    fun getUsedDiskSpace(submissionIdentifiers: Iterable<String>? = null): Long {
        return provider.getUsedDiskSpace(submissionIdentifiers)
    }

    fun compressPages(submission: LocalSubmission) {
        submission.pages
            .forEach {
                // Catching inside the loop lets one failing page be tracked while the remaining
                // pages are still compressed.
                try {
                    provider.compressPersistedPage(Uri.parse(it))
                } catch (t: Throwable) {
                    trackError(t)
                }
            }
    }

    fun deleteLegacyBackups() {
        provider.deleteLegacyBackups()
    }

    @Throws(InvalidSubmissionIdentifierException::class)
    fun deleteSubmissionFolder(submissionIdentifier: String) {
        // The identifier is validated before the provider is called, so a folder is deleted only
        // for a name that passes validation.
        provider.deleteSubmissionFolder(submissionIdentifier.validateSubmissionIdentifier())
    }

    @Throws(PageException::class)
    fun deleteUnreferencedPages(submission: LocalSubmission) {
        val referencedPageUris = submission.pages
            .map { Uri.parse(it) }

        val persistedPages = provider.getPersistedPages(submission.identifier)

        // Pages are deleted only when the submission references at least one page and every
        // referenced page exists on disk. Without this check, an empty reference list would delete
        // every persisted page. For example, if the references are {a, b} and the persisted pages
        // are {a, b, c}, page c is deleted. If the references are {a, d} and the persisted pages
        // are {a, b}, nothing is deleted.
        if (
            referencedPageUris.isEmpty().not() && persistedPages.containsAll(referencedPageUris)
        ) {
            persistedPages
                .subtract(referencedPageUris.toSet())
                .forEach {
                    provider.deletePersistedPage(pageUri = it)
                }
        }
    }

    @Throws(PageReadException::class)
    fun getDecryptedPageContent(pageUri: Uri): ByteArray {
        return provider.getDecryptedPageContent(pageUri = pageUri)
    }

    fun getStoredSubmissionIdentifiers(): List<String> {
        // Subfolders whose names are not valid submission identifiers are dropped from the result.
        return provider.getSubmissionSubfolderNames().filter { it.isValidSubmissionIdentifier() }
    }

    @Throws(PagePersistException::class)
    fun persistPageFromEncryptedCache(submissionIdentifier: String, cacheUri: Uri): Uri {
        return provider.persistPageFromEncryptedCache(submissionIdentifier, cacheUri)
    }
}
