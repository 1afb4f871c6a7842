/*
 * Builds a storage summary for the submission settings by combining the datastore's used disk
 * space with a count of the cached user's stored submissions. The user and the health insurance
 * branches both come from cache commands, and submissions are only counted when both are present.
 */
package de.torrotia.myhealth.submission.settings.data.provider

import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.presentation.command.ContractsCacheCommand
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.submission.settings.data.model.SubmissionStorageInformation
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand
import javax.inject.Inject

internal class DataStorageInformationProvider @Inject constructor(
    private val datastoreManager: SubmissionDatastoreManager
) {
    suspend fun retrieveStorageInformation(): SubmissionStorageInformation {
        val user: User? = UserCacheCommand(UserCacheCommand.Action.RETRIEVE).execute()
        val insuranceBranches = ContractsCacheCommand(
            ContractsCacheCommand.Action.Retrieve(InsuranceBranch.healthInsuranceBranches)
        ).execute()

        val numberOfSubmissions = if (user != null && insuranceBranches != null) {
            // A failure while reading submissions counts as zero, so disk usage is still reported;
            // for example, a thrown exception yields numberOfSubmissions = 0.
            runCatching {
                datastoreManager.retrieveUserSubmissions(
                    user, insuranceBranches
                ).size
            }.getOrNull() ?: 0
        } else {
            0
        }
        val usedDiskSpace = datastoreManager.getUsedDiskSpace()
        return SubmissionStorageInformation(usedDiskSpace, numberOfSubmissions)
    }
}
