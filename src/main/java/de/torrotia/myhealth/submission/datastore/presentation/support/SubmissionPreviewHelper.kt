/*
 * Builds a fixed list of six sample submissions for UI previews. Each entry pairs a status with an
 * insurer name, and its title and sent timestamp follow from its position and status. Every call
 * creates fresh random IDs and takes the current time, so two calls never return equal lists.
 */
package de.torrotia.myhealth.submission.datastore.presentation.support

import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import java.util.UUID

object SubmissionPreviewHelper {
    /**
     * The pair order matters because the list index sets the title: index 0 becomes "Rechnung 01"
     * and index 5 becomes "Rechnung 06". Index 4, the first SENT entry, gets a long paragraph as
     * its title instead, so the list has one long title among the short ones. Only SENT entries
     * get a sentAt time; all others keep null.
     */
    fun getDummySubmissionForPreviewPurposes(): List<LocalSubmission>{
        return listOf(
            LocalSubmissionStatus.DRAFT to "Auslandreisekrankenversicherung",
            LocalSubmissionStatus.PENDING to "Pflegeversicherung",
            LocalSubmissionStatus.ERROR to "Krankenversicherung",
            LocalSubmissionStatus.ERROR to "Krankenversicherung",
            LocalSubmissionStatus.SENT to "Pflegeversicherung",
            LocalSubmissionStatus.SENT to "Auslandreisekrankenversicherung"
        ).mapIndexed { index, (status, insurer) ->
            LocalSubmission(
                UUID.randomUUID().toString(),
                if (index == 4) "Rechnung 05 Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur." else "Rechnung ${(index + 1).toString().padStart(2, '0')}",
                "",
                null,
                LocalSubmissionContract("", "", insurer),
                status = status,
                sentAt = if (status == LocalSubmissionStatus.SENT) System.currentTimeMillis() else null,
                createdAt = System.currentTimeMillis(),
                lastModifiedAt = System.currentTimeMillis()
            )
        }
    }
}
