/*
 * Wraps two repositories behind one entry point: submission records go to the submission
 * repository, and page files go to the page repository. Deleting a submission, cleaning up its
 * pages and marking it sent each touch both repositories in a fixed order. The class keeps no
 * state of its own, so it adds no caching or locking around either repository.
 */
package de.torrotia.myhealth.submission.datastore.presentation

import android.net.Uri
import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreException
import de.torrotia.myhealth.submission.datastore.data.error.PagePersistException
import de.torrotia.myhealth.submission.datastore.data.error.PageReadException
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionNotFoundException
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository
import de.torrotia.myhealth.user.data.model.User
import java.util.UUID

/**
 * The constructor is internal, so only code in this module can create an instance.
 */
class SubmissionDatastoreManager internal constructor(
    private val submissionRepository: LocalSubmissionRepository,
    private val pageRepository: LocalPageRepository
) {

    // region Public Methods

    @Throws(DatastoreException::class)
    fun createSubmission(identifier: String = UUID.randomUUID().toString(),
                         name: String,
                         defaultName: String,
                         partnerId: String?,
                         contract: LocalSubmissionContract?,
                         pages: List<String> = emptyList(),
                         isBarmerConsentComplied: Boolean? = null): LocalSubmission {
        // Each call without an identifier gets a new random UUID string, so repeated calls create
        // distinct submissions. The page list defaults to empty.
        return submissionRepository.createSubmission(identifier, name, defaultName, partnerId, contract, pages, isBarmerConsentComplied)
    }

    @Throws(DatastoreException::class)
    fun updateSubmission(submission: LocalSubmission,
                         name: String = submission.name,
                         contract: LocalSubmissionContract? = submission.contract,
                         pages: List<String> = submission.pages,
                         isBarmerConsentComplied: Boolean? = submission.isBarmerConsentComplied): LocalSubmission {
        // Every optional argument defaults to the submission's current value, so callers pass only
        // what changes; for example updateSubmission(s, name = "X") keeps the contract and pages
        // of s.
        return submissionRepository.updateSubmission(submission, name, contract, pages, isBarmerConsentComplied)
    }

    @Throws(DatastoreException::class)
    fun deleteSubmission(submissionIdentifier: String) {
        // The record is looked up first, so an unknown identifier fails in retrieveSubmission
        // before anything is removed. deleteUnreferencedPages instead falls back to deleting the
        // folder.
        deleteSubmission(retrieveSubmission(submissionIdentifier))
    }

    @Throws(DatastoreException::class)
    fun deleteSubmission(submission: LocalSubmission) {
        // The record is removed before its page folder. If this call throws, the folder stays; if
        // the folder deletion throws afterwards, the record is already gone.
        submissionRepository.deleteSubmission(submission)
        pageRepository.deleteSubmissionFolder(submission.identifier)
    }

    @Throws(DatastoreException::class)
    fun deleteUnreferencedPages(submissionIdentifier: String) {
        try {
            // Only SubmissionNotFoundException triggers the fallback. Any other DatastoreException
            // from retrieval or page cleanup reaches the caller.
            pageRepository.deleteUnreferencedPages(retrieveSubmission(submissionIdentifier))
        } catch (error: SubmissionNotFoundException) {
            // Without a stored submission the whole folder is orphaned
            pageRepository.deleteSubmissionFolder(submissionIdentifier)
        }
    }

    @Throws(PageReadException::class)
    fun getDecryptedPageContent(pageUri: Uri): ByteArray {
        return pageRepository.getDecryptedPageContent(pageUri)
    }

    fun getSubmissionCreationCount(): Int {
        return submissionRepository.getSubmissionCreationCount()
    }

    fun getUsedDiskSpace(submissionIdentifiers: Iterable<String>? = null): Long {
        // A null argument is passed on unchanged, and the page repository decides which
        // submissions it covers.
        return pageRepository.getUsedDiskSpace(submissionIdentifiers)
    }

    @Throws(PagePersistException::class)
    fun persistPageFromEncryptedCache(submissionIdentifier: String, cacheUri: Uri): Uri {
        return pageRepository.persistPageFromEncryptedCache(submissionIdentifier, cacheUri)
    }

    fun isReviewConditionFulfilled(): Boolean {
        return submissionRepository.isReviewConditionFulfilled()
    }

    @Throws(DatastoreException::class)
    fun retrieveSubmission(identifier: String): LocalSubmission {
        return submissionRepository.retrieveSubmission(identifier)
    }

    @Throws(DatastoreException::class)
    fun retrieveUserSubmissions(user: User, contracts: List<Contract>): List<LocalSubmission> {
        return submissionRepository.retrieveUserSubmissions(user, contracts)
    }

    @Throws(DatastoreException::class)
    fun setSubmissionErroneous(submission: LocalSubmission) {
        submissionRepository.setSubmissionErroneous(submission)
    }

    @Throws(DatastoreException::class)
    fun setSubmissionsPending(identifiers: Iterable<String>): List<LocalSubmission> {
        return submissionRepository.setSubmissionsPending(identifiers)
    }

    @Throws(DatastoreException::class)
    fun setSubmissionSent(submission: LocalSubmission) {
        submissionRepository.setSubmissionSent(submission)
        // Compression starts only after the sent state was stored. If setSubmissionSent throws,
        // the pages are left as they are.
        pageRepository.compressPages(submission)
    }

    // endregion

}
