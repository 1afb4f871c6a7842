/*
 * Builds, caches and saves bill submissions. A new SubmissionEntity is created and changed in
 * MemoryCacheBillSubmissionProvider, which holds its pages and contract. persistSubmission then
 * writes it to SubmissionDatastoreManager, updating the stored submission or creating one when
 * none is found. Reads prefer the memory cache and fall back to the datastore. Page images are
 * copied from the encrypted cache one by one, and a page that fails is tracked and dropped.
 * clearSubmissionCache ends a flow by deleting unreferenced pages and emptying the memory cache.
 */
package de.torrotia.commons.billmanagement.data.repository

import android.app.Application
import android.net.Uri
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.data.extensions.toLocalSubmissionContract
import de.torrotia.commons.billmanagement.data.extensions.toSubmissionEntity
import de.torrotia.commons.billmanagement.data.provider.BillConsentNetworkProvider
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheBillSubmissionProvider
import de.torrotia.commons.billmanagement.data.provider.MemoryCacheLegalProvider
import de.torrotia.commons.billmanagement.presentation.error.BillNotFoundException
import de.torrotia.commons.billmanagement.presentation.error.BillNotPersistedException
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.myhealth.foundation.presentation.extension.currentDay
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionNotFoundException
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.user.data.model.User
import java.util.Date
import javax.inject.Inject

/**
 * Repository for handling creation of submissions
 */
class BillSubmissionRepository @Inject constructor(
    private val datastoreManager: SubmissionDatastoreManager,
    private val application: Application,
    private val memoryCacheBillSubmissionProvider: MemoryCacheBillSubmissionProvider,
    private val memoryCacheLegalProvider: MemoryCacheLegalProvider,
    private val consentNetworkProvider: BillConsentNetworkProvider,
) {

    /**
     * The name combines today's date with a counter one above the datastore's creation count,
     * padded to at least two digits. A count of 4 gives "05", while a count of 99 gives "100",
     * since %02d only pads.
     */
    private fun getDefaultName(): String {
        val date = Date(System.currentTimeMillis()).currentDay()
        val number = String.format("%02d", datastoreManager.getSubmissionCreationCount() + 1)

        return application.getString(R.string.label_bill_submission_default_name, date, number)
    }

    /** Copies cached images to the datastore; failures are tracked but never surface to the caller. */
    private fun persistCachedPagesSilent(
        datastoreManager: SubmissionDatastoreManager,
        submissionIdentifier: String,
        pageUris: List<Uri>,
    ): List<Uri> = pageUris.mapNotNull { uri ->
        runCatching { datastoreManager.persistPageFromEncryptedCache(submissionIdentifier, uri) }
            .onFailure { it.trackError() }
            .getOrNull()
    }

    /**
     * The partner id is null when there is no user. The cached instance is returned, so later
     * changes go through the same object that the cache holds.
     */
    fun createBillSubmission(pages: List<Uri>, user: User?) = SubmissionEntity(
        pages = pages.map { it.toString() },
        defaultName = getDefaultName(),
        partnerId = user?.partnerIdentifier,
    ).let {
        memoryCacheBillSubmissionProvider.cacheAndRetrieve(it)
    }

    fun updateBillSubmission(billSubmissionDto: SubmissionEntity) {
        memoryCacheBillSubmissionProvider.cacheAndRetrieve(billSubmissionDto)
    }

    /**
     * The cached entity is used unless it is missing or loadFromData forces a reload. A reload
     * replaces the cache entry. Any failure, including a missing submission, is rethrown as
     * BillNotFoundException with the original as its cause.
     */
    fun retrieveBillSubmission(submissionIdentifier: String, loadFromData: Boolean = false): SubmissionEntity =
        memoryCacheBillSubmissionProvider.retrieve(submissionIdentifier = submissionIdentifier).let {
            if (it == null || loadFromData) {
                try {
                    val submission = datastoreManager.retrieveSubmission(identifier = submissionIdentifier)
                    memoryCacheBillSubmissionProvider.cacheAndRetrieve(submission.toSubmissionEntity())
                } catch (exception: Throwable) {
                    throw BillNotFoundException(cause = exception)
                }
            } else {
                it
            }
        }

    /**
     * Nothing happens when the identifier is not cached. Only pages that were copied successfully
     * are appended, so a failed page silently drops out of the list.
     */
    fun addImages(newPages: List<Uri>, billSubmissionIdentifier: String) {
        val billSubmissionEntity = memoryCacheBillSubmissionProvider.retrieve(billSubmissionIdentifier) ?: return

        billSubmissionEntity.pages += persistCachedPagesSilent(datastoreManager, billSubmissionEntity.identifier, newPages)
            .map { uri -> uri.toString() }
    }

    /**
     * Unlike addImages, this replaces the cached page list rather than appending to it. The pages
     * are copied to the datastore even when no entity is cached, and in that case the result is
     * discarded.
     */
    fun persistCachedImages(pages: List<Uri>, submissionIdentifier: String) {
        val cachedPages = persistCachedPagesSilent(datastoreManager, submissionIdentifier, pages)

        memoryCacheBillSubmissionProvider.retrieve(submissionIdentifier)?.pages = cachedPages.map { it.toString() }
    }

    /**
     * Nothing happens when the submission is not in the memory cache. The update path sends only
     * the fields that can change, while the create path also sets the identifier, default name and
     * partner id.
     */
    fun persistSubmission(submissionIdentifier: String) {
        val billSubmissionEntity = memoryCacheBillSubmissionProvider.retrieve(submissionIdentifier) ?: return

        try {
            val existingSubmission = datastoreManager.retrieveSubmission(identifier = submissionIdentifier)
            datastoreManager.updateSubmission(
                submission = existingSubmission,
                name = billSubmissionEntity.name,
                contract = billSubmissionEntity.contract?.toLocalSubmissionContract(),
                pages = billSubmissionEntity.pages,
                isBarmerConsentComplied = billSubmissionEntity.hasBarmerConsent,
            )
        } catch (submissionNotFoundException: SubmissionNotFoundException) {
            // This catch clause is reached when either retrieveSubmission or updateSubmission
            // throws SubmissionNotFoundException. A failure while creating is wrapped the same way
            // as other failures.
            try {
                datastoreManager.createSubmission(
                    identifier = billSubmissionEntity.identifier,
                    name = billSubmissionEntity.name,
                    defaultName = billSubmissionEntity.defaultName,
                    partnerId = billSubmissionEntity.partnerId,
                    contract = billSubmissionEntity.contract?.toLocalSubmissionContract(),
                    pages = billSubmissionEntity.pages,
                    isBarmerConsentComplied = billSubmissionEntity.hasBarmerConsent,
                )
            } catch (exception: Throwable) {
                throw BillNotPersistedException(cause = exception)
            }
        } catch (exception: Throwable) {
            // Any other failure during retrieval or update is wrapped so that callers only have to
            // handle BillNotPersistedException.
            throw BillNotPersistedException(cause = exception)
        }
    }

    /**
     * The network is called only on a cache miss. After the first fetch, the legal data is served
     * from memory.
     */
    suspend fun retrieveLegal() = memoryCacheLegalProvider.retrieve() ?: memoryCacheLegalProvider.cacheAndRetrieve(item = consentNetworkProvider.getLegal())

    fun clearSubmissionCache(submissionIdentifier: String) {
        // A failed page cleanup is tracked and does not stop the cache from being cleared. clean
        // takes no identifier, so it is not limited to this submission.
        runCatching { datastoreManager.deleteUnreferencedPages(submissionIdentifier) }.onFailure { it.trackError() }
        memoryCacheBillSubmissionProvider.clean()
    }

    fun getContract(billSubmissionIdentifier: String): SubmissionContractEntity? =
        memoryCacheBillSubmissionProvider.retrieve(billSubmissionIdentifier)?.contract

    fun setContract(contract: SubmissionContractEntity, billSubmissionIdentifier: String) {
        // Nothing happens when the submission is not cached. The contract is set on the shared
        // cached instance, so persistSubmission picks it up later.
        memoryCacheBillSubmissionProvider.retrieve(billSubmissionIdentifier)?.apply { this.contract = contract }
    }
}
