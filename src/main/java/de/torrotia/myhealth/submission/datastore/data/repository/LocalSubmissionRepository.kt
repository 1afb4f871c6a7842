/*
 * Keeps the app's submissions in one in-memory map keyed by identifier, loaded lazily from
 * encrypted local storage, and writes the whole map back after every change. Every public method
 * locks on the repository instance, calls initialize() first, applies its change through copy() on
 * immutable LocalSubmission values, and then persists. Status transitions are guarded: sent
 * submissions cannot be changed, pending ones cannot be edited, and a model the caller holds is
 * checked against the stored copy before use. Preference counters for created and sent
 * submissions, the recovery flag and the one-time legacy import flag live in
 * SharedPreferencesDataProvider.
 */
package de.torrotia.myhealth.submission.datastore.data.repository

import de.torrotia.myhealth.contract.data.model.Contract
import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreScope
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreEncryptionException
import de.torrotia.myhealth.submission.datastore.data.error.DatastoreParseException
import de.torrotia.myhealth.submission.datastore.data.error.DuplicateSubmissionIdentifierException
import de.torrotia.myhealth.submission.datastore.data.error.InvalidSubmissionIdentifierException
import de.torrotia.myhealth.submission.datastore.data.error.InvalidSubmissionStatusException
import de.torrotia.myhealth.submission.datastore.data.error.PartnerIdentifierMissingException
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionConcurrentModificationException
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionModificationDisallowedException
import de.torrotia.myhealth.submission.datastore.data.error.SubmissionNotFoundException
import de.torrotia.myhealth.submission.datastore.data.extensions.isValidSubmissionIdentifier
import de.torrotia.myhealth.submission.datastore.data.legacy.provider.LegacySubmissionStorageProvider
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import de.torrotia.myhealth.submission.datastore.data.provider.LocalSubmissionStorageProvider
import de.torrotia.myhealth.submission.datastore.data.provider.SharedPreferencesDataProvider
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.user.data.model.User
import java.util.UUID
import javax.inject.Inject

/**
 * isReviewConditionFulfilled() turns true once this many submissions have been sent, for example 2
 * gives false and 3 gives true.
 */
private const val SUBMISSION_APP_REVIEW_TRIGGER_LIMIT = 3

/**
 * A single instance per datastore scope holds the cache, so every reader and writer in that scope
 * sees the same map.
 */
@SubmissionDatastoreScope
internal class LocalSubmissionRepository @Inject constructor(
    private val storageProvider: LocalSubmissionStorageProvider,
    private val legacyStorageProvider: LegacySubmissionStorageProvider,
    private val preferencesDataProvider: SharedPreferencesDataProvider
) {
    /**
     * Only read or replaced after initialize() under the instance lock; the bulk updates replace
     * it with a new LinkedHashMap, which keeps the insertion order.
     */
    private lateinit var submissions: MutableMap<String, LocalSubmission>

    /**
     * Stores the model under its identifier, replacing any entry with the same id, and rewrites
     * the entire map in storage rather than a single record.
     */
    private fun addOrUpdateSubmissions(model: LocalSubmission): LocalSubmission {
        synchronized(this) {
            initialize()

            submissions.apply {
                this[model.identifier] = model
                storageProvider.createOrUpdate(this)
            }
        }

        return model
    }

    /**
     * The JVM monitor is reentrant, so public methods that already hold the lock can call this
     * safely. The map is loaded only once per instance.
     */
    private fun initialize() {
        synchronized(this) {
            if (!::submissions.isInitialized) {
                submissions = try {
                    storageProvider.retrieve()
                } catch (exception: Throwable) {
                    // An encryption or parse failure is logged, storage is reset through
                    // recover(), the recovered flag is set for isSubmissionListRecovered(), and
                    // the read is retried once; a failure on that retry, or any other error,
                    // propagates and leaves the map uninitialized.
                    when (exception) {
                        is DatastoreEncryptionException, is DatastoreParseException -> {
                            exception.track()
                            storageProvider.recover()
                            preferencesDataProvider.setSubmissionListRecovered()
                            storageProvider.retrieve()
                        }
                        else -> throw exception
                    }
                }.toMutableMap()
            }
        }
    }

    /**
     * Returns the stored instance, not the receiver, so the following copy() builds on persisted
     * state. Throws if the entry was deleted meanwhile. With the flag set, it also throws when
     * name, contract, pages or the consent flag differ between the caller's model and the stored
     * one, meaning the caller edited an outdated copy.
     */
    private fun LocalSubmission.refresh(requireUserFieldsUnchanged: Boolean = false): LocalSubmission =
        (submissions[identifier] ?: throw SubmissionConcurrentModificationException(
            "Submission '$identifier' was already deleted and can not be updated."
        )).apply {
            if (requireUserFieldsUnchanged && (name != this@refresh.name || contract != this@refresh.contract ||
                        pages != this@refresh.pages || isBarmerConsentComplied != this@refresh.isBarmerConsentComplied)
            ) throw SubmissionConcurrentModificationException(
                "Provided Submission model for submission '${this@refresh.identifier}' was already modified and is outdated."
            )
        }

    private fun LocalSubmission.requireNotPending() = apply {
        if (isPending) throw SubmissionModificationDisallowedException("Status: $status")
    }

    private fun LocalSubmission.requireNotSent() = apply {
        if (isSent) throw SubmissionModificationDisallowedException("Status: $status")
    }

    /**
     * Assigns partnerId to every submission whose contract insurance number is among the given
     * contracts and that does not already carry it, stamping lastModifiedAt only for those.
     * Submissions without a contract keep their owner. Storage is rewritten even when nothing
     * changed.
     */
    private fun updateSubmissionPartnerIds(partnerId: String, contracts: List<Contract>) =
        synchronized(this) {
            initialize()

            val contractNumbers = contracts.map { it.insuranceNumber }
            submissions = submissions.mapValuesTo(LinkedHashMap()) {
                val submission = it.value
                submission.copy(
                    partnerId = when {
                        submission.partnerId == partnerId -> submission.partnerId
                        submission.contract?.insuranceNumber?.let(contractNumbers::contains) == true -> partnerId
                        else -> submission.partnerId
                    },
                    lastModifiedAt = when {
                        submission.partnerId == partnerId -> submission.lastModifiedAt
                        submission.contract?.insuranceNumber?.let(contractNumbers::contains) == true -> System.currentTimeMillis()
                        else -> submission.lastModifiedAt
                    }
                )
            }.also { storageProvider.createOrUpdate(it) }
        }

    /**
     * Returns the saved submission. A random UUID is used when no identifier is given; the
     * creation counter is incremented only after the save succeeds.
     */
    fun createSubmission(
        identifier: String = UUID.randomUUID().toString(),
        name: String, defaultName: String, partnerId: String?, contract: LocalSubmissionContract?,
        pages: List<String> = emptyList(), isBarmerConsentComplied: Boolean? = null
    ) = synchronized(this) {
        initialize()

        // Validation happens before the duplicate check, so a malformed id never reaches the map.
        if (!identifier.isValidSubmissionIdentifier())
            throw InvalidSubmissionIdentifierException("Id: $identifier")
        if (submissions.containsKey(identifier))
            throw DuplicateSubmissionIdentifierException()

        LocalSubmission(identifier, name, defaultName, partnerId, contract, pages, isBarmerConsentComplied = isBarmerConsentComplied)
            .let(::addOrUpdateSubmissions)
            .also { preferencesDataProvider.increaseSubmissionCreationCount() }
    }

    /**
     * Removing an unknown identifier is a no-op but still rewrites storage.
     */
    fun deleteSubmission(submission: LocalSubmission) {
        synchronized(this) {
            initialize()

            submissions.apply {
                remove(submission.identifier)
                storageProvider.createOrUpdate(this)
            }
        }
    }

    fun getSubmissionCreationCount() = preferencesDataProvider.submissionCreationCount

    /**
     * Runs the legacy import at most once, guarded by a preference flag that is set only after the
     * merged map is persisted, so a failure part-way means the import is attempted again on the
     * next call.
     */
    fun importRealmData() = synchronized(this) {
        initialize()

        if (!preferencesDataProvider.isRealmMigrationCompleted()) {
            // Legacy statuses map as OPEN and DRAFT to DRAFT, SENT to SENT, ERROR and IN_PROGRESS
            // to ERROR; any other status is tracked and that record is skipped. Imported entries
            // overwrite existing ones with the same identifier through putAll.
            submissions.apply {
                legacyStorageProvider.retrieveAll()
                    .mapNotNull { submission ->
                        LocalSubmission(
                            submission.id, submission.name, submission.defaultName, submission.partnerId,
                            submission.contract?.let { contract ->
                                LocalSubmissionContract(
                                    contract.insuranceNumber, contract.insuranceBranch, contract.name, contract.cooperationPartner
                                )
                            },
                            submission.pages.toList(),
                            true,
                            status = when (submission.status) {
                                "OPEN" -> LocalSubmissionStatus.DRAFT
                                "SENT" -> LocalSubmissionStatus.SENT
                                "DRAFT" -> LocalSubmissionStatus.DRAFT
                                "ERROR" -> LocalSubmissionStatus.ERROR
                                "IN_PROGRESS" -> LocalSubmissionStatus.ERROR
                                else -> null.also { InvalidSubmissionStatusException("Status: '${submission.status}'").track() }
                            } ?: return@mapNotNull null,
                            errorCount = submission.errorCount,
                            isBarmerConsentComplied = submission.hasBarmerConsent,
                            sentAt = submission.sentAt,
                            lastStatusChangeAt = if(submission.status == "ERROR") System.currentTimeMillis() else submission.createdAt,
                            lastModifiedAt = System.currentTimeMillis(),
                            createdAt = submission.createdAt
                        )
                    }
                    .associateBy { it.identifier }
                    .also { putAll(it) }
                storageProvider.createOrUpdate(this)
                preferencesDataProvider.setRealmMigrationCompleted()
            }
        }
    }

    fun isReviewConditionFulfilled() =
        preferencesDataProvider.submissionSentCount >= SUBMISSION_APP_REVIEW_TRIGGER_LIMIT

    fun isSubmissionListRecovered() = preferencesDataProvider.isSubmissionListRecovered()

    /**
     * Turns every PENDING submission into ERROR with errorCount raised by one, for example a
     * pending entry with errorCount 1 becomes ERROR with 2; other entries are kept unchanged,
     * including their lastModifiedAt.
     */
    fun resetPendingSubmissions() = synchronized(this) {
        initialize()

        submissions = submissions.mapValuesTo(LinkedHashMap()) {
            val submission = it.value
            submission.copy(
                status = when {
                    submission.isPending -> LocalSubmissionStatus.ERROR
                    else -> submission.status
                },
                errorCount = when {
                    submission.isPending -> submission.errorCount + 1
                    else -> submission.errorCount
                },
                lastModifiedAt = when {
                    submission.isPending -> System.currentTimeMillis()
                    else -> submission.lastModifiedAt
                }
            )
        }.also { storageProvider.createOrUpdate(it) }
    }

    /**
     * Reads the legacy store directly, with no lock and no caching.
     */
    fun retrieveAllLegacySubmissions() = legacyStorageProvider.retrieveAll()

    /**
     * Returns a copy of the values, so later changes to the map do not show up in the returned
     * list.
     */
    fun retrieveAllSubmissions() = synchronized(this) {
        initialize()

        submissions.values.toList()
    }

    fun retrieveSubmission(identifier: String) = synchronized(this) {
        initialize()

        submissions[identifier] ?: throw SubmissionNotFoundException()
    }

    /**
     * Partner ids are reassigned and persisted before filtering, so submissions matched by
     * contract number appear in the result of this same call.
     */
    fun retrieveUserSubmissions(user: User, contracts: List<Contract>) = synchronized(this) {
        initialize()

        // Without a partner identifier the method fails before any submission is touched.
        val partnerIdentifier = user.partnerIdentifier ?: throw PartnerIdentifierMissingException()
        updateSubmissionPartnerIds(partnerIdentifier, contracts)

        submissions
            .filter { it.value.partnerId == partnerIdentifier }
            .values
            .toList()
    }

    /**
     * Only the sent check applies, so both drafts and pending submissions can be marked as
     * erroneous; each call adds one to errorCount.
     */
    fun setSubmissionErroneous(submission: LocalSubmission) = synchronized(this) {
        initialize()

        submission
            .refresh()
            .requireNotSent()
            .run { copy(status = LocalSubmissionStatus.ERROR, errorCount = errorCount + 1, lastModifiedAt = System.currentTimeMillis()) }
            .let(::addOrUpdateSubmissions)
    }

    /**
     * sentAt and lastModifiedAt share one timestamp. The sent counter that drives the review
     * prompt is raised before the save, so it is incremented even if the write fails.
     */
    fun setSubmissionSent(submission: LocalSubmission) = synchronized(this) {
        initialize()
        val currentTime = System.currentTimeMillis()

        submission
            .refresh()
            .requireNotSent()
            .copy(status = LocalSubmissionStatus.SENT, sentAt = currentTime, lastModifiedAt = currentTime)
            .also { preferencesDataProvider.increaseSubmissionSentCounter() }
            .let(::addOrUpdateSubmissions)
    }

    /**
     * Returns only the submissions switched to PENDING. Sent submissions and unknown identifiers
     * are skipped; for example, with ids a (DRAFT) and b (SENT), only a changes and is returned.
     */
    fun setSubmissionsPending(identifiers: Iterable<String>) = mutableListOf<LocalSubmission>().also { submissionList ->
        synchronized(this) {
            initialize()

            submissions = submissions.mapValuesTo(LinkedHashMap()) {
                val submission = it.value
                when {
                    identifiers.contains(submission.identifier) && !submission.isSent -> submission.copy(
                        status = LocalSubmissionStatus.PENDING
                    ).also(submissionList::add)
                    else -> submission
                }
            }.also { storageProvider.createOrUpdate(it) }
        }
    }

    /**
     * Omitted arguments default to the caller's model, so they keep its values. The user-field
     * check in refresh(true) rejects a stale model, and edits are refused while the submission is
     * sent or pending. The edit also resets lastStatusChangeAt.
     */
    fun updateSubmission(
        submission: LocalSubmission, name: String = submission.name, contract: LocalSubmissionContract? = submission.contract,
        pages: List<String> = submission.pages, isBarmerConsentComplied: Boolean? = submission.isBarmerConsentComplied
    ) = synchronized(this) {
        initialize()

        submission
            .refresh(true)
            .requireNotSent()
            .requireNotPending()
            .copy(name = name, contract = contract, pages = pages, isBarmerConsentComplied = isBarmerConsentComplied,
                lastStatusChangeAt = System.currentTimeMillis(), lastModifiedAt = System.currentTimeMillis())
            .let(::addOrUpdateSubmissions)
    }
}
