/*
 * Runs the datastore's startup work in order: import realm data, reset pending submissions, delete
 * legacy backups, and then, unless the submission list counts as recovered, remove page folders no
 * submission refers to. Failures in the backup and folder cleanup are tracked and swallowed.
 * Failures in import or reset abort the run as SubmissionDatastoreInitializationException. The
 * repositories come from ConfigurationCenter.component when the command is created.
 */
package de.torrotia.myhealth.submission.datastore.presentation.command

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.submission.datastore.common.ConfigurationCenter
import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository
import de.torrotia.myhealth.submission.datastore.presentation.error.SubmissionDatastoreInitializationException
import de.torrotia.myhealth.submission.datastore.presentation.error.UnreferencedSubmissionFolderException
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import javax.inject.Inject

class SubmissionDatastoreInitializationCommand : VoidCommand() {

    // region Dependencies

    @Inject
    internal lateinit var submissionRepository: LocalSubmissionRepository

    @Inject
    internal lateinit var pageRepository: LocalPageRepository

    // endregion

    // region Constructor

    init {
        // With no stored component, injection is skipped and both lateinit repositories stay
        // unset. The first access in execute then throws, and execute wraps that error.
        ConfigurationCenter.component?.let { component ->
            component.inject(this)
        }
    }

    // endregion

    // region Private Methods

    private fun deleteLegacyBackups() {
        try {
            // Any error is only tracked, so initialization carries on with the remaining steps.
            pageRepository.deleteLegacyBackups()
        } catch (error: Throwable) {
            trackError(error)
        }
    }

    // Removes stored submission folders that no known submission refers to
    private fun deleteUnreferencedPages() {
        try {
            val localSubmissions = submissionRepository.retrieveAllSubmissions()
            // Each stored submission first drops its own unreferenced pages, before whole folders
            // are compared below.
            localSubmissions.forEach { pageRepository.deleteUnreferencedPages(it) }

            val currentSubmissionIdentifiers = mutableListOf<String>().apply {
                addAll(localSubmissions.map { it.identifier })
                // Legacy submission ids count as referenced too, so their folders survive. toSet
                // removes ids that appear in both lists.
                addAll(submissionRepository.retrieveAllLegacySubmissions().map { it.id })
            }.toSet()

            // An empty set would make every folder on disk look unreferenced, so nothing is
            // deleted when no submission is known.
            if (currentSubmissionIdentifiers.isNotEmpty()) {
                val diskSubmissionIdentifiers = pageRepository.getStoredSubmissionIdentifiers()
                // Example: disk folders {a, b, c} and known ids {a, c} give {b}, which is tracked
                // and then deleted.
                diskSubmissionIdentifiers.subtract(currentSubmissionIdentifiers).forEach { unreferencedSubmissionIdentifier ->
                    UnreferencedSubmissionFolderException("Submission folder '$unreferencedSubmissionIdentifier' is not referenced.").track()
                    pageRepository.deleteSubmissionFolder(unreferencedSubmissionIdentifier)
                }
            }
        } catch (error: Throwable) {
            // Folders deleted before the error stay deleted, and the remaining ones are left for a
            // later run.
            trackError(error)
        }
    }

    // endregion

    // region Command

    @Throws(SubmissionDatastoreInitializationException::class)
    override suspend fun execute() {
        try {
            // Import runs first, so the reset and the folder cleanup below work on the imported
            // records.
            submissionRepository.importRealmData()
            submissionRepository.resetPendingSubmissions()
            deleteLegacyBackups()
            // When the repository reports the list as recovered, no folder is removed on this
            // start.
            if (!submissionRepository.isSubmissionListRecovered()) {
                deleteUnreferencedPages()
            }
        } catch (error: Throwable) {
            // Only import, reset and the recovery check can reach this point, because both cleanup
            // helpers catch their own errors.
            throw SubmissionDatastoreInitializationException(error)
        }
    }

    // endregion

}
