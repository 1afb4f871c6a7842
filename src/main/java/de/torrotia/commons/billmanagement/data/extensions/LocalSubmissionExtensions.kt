/*
 * Converts between the datastore's submission models and this module's presentation entities.
 * toSubmissionEntity maps a LocalSubmission into a SubmissionEntity and also checks the disk for
 * missing page files. toLocalSubmissionContract maps a contract back for storage.
 */
package de.torrotia.commons.billmanagement.data.extensions

import android.net.Uri

import androidx.annotation.WorkerThread
import androidx.core.net.toFile

import de.torrotia.commons.billmanagement.data.error.SubmissionDamagedValidationException
import de.torrotia.commons.billmanagement.presentation.model.SubmissionContractEntity
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import de.torrotia.myhealth.tracking.presentation.track

/**
 * Must run off the main thread because for sent submissions it checks files on disk.
 */
@WorkerThread
fun LocalSubmission.toSubmissionEntity(): SubmissionEntity {
    // A null contract stays null rather than becoming an empty entity.
    val contractEntity = contract?.let {
        SubmissionContractEntity(
            it.insuranceNumber,
            it.insuranceBranchIdentifier,
            it.title,
            it.cooperationPartnerIdentifier
        )
    }

    // Arguments are positional, so their order must match the SubmissionEntity constructor.
    return SubmissionEntity(
        pages,
        contractEntity,
        !isEditableByUser,
        identifier,
        defaultName,
        name,
        isBarmerConsentComplied,
        partnerId,
        status == LocalSubmissionStatus.SENT && !try {
            // The last value is true only for a SENT submission with at least one missing page
            // file. Example: three pages with one deleted gives none = false, so the value is
            // true. With no pages, none is true, so the value is false. && skips this check when
            // the status is not SENT.
            pages.none { pagePath ->
                !Uri.parse(pagePath).toFile().exists()
            }
        } catch (t: Throwable) {
            //Problems while verifying if the pagePaths are really existing out of unknown file errors.
            //For safety, treat it as nonexistent and log.
            SubmissionDamagedValidationException(t).track()
            // Returning false makes the negation true, so an error during the check marks the
            // submission like one with missing pages.
            false
        }
    )
}

/**
 * Maps the entity's name to the stored title, the reverse of how the title is passed in
 * toSubmissionEntity.
 */
fun SubmissionContractEntity.toLocalSubmissionContract(): LocalSubmissionContract {
    return LocalSubmissionContract(
        insuranceNumber = insuranceNumber,
        insuranceBranchIdentifier = insuranceBranchIdentifier,
        cooperationPartnerIdentifier = cooperationPartnerIdentifier,
        title = name
    )
}
