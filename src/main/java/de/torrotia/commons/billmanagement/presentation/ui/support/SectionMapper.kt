/*
 * Groups local submissions into list sections: one drafts section for pending, erroneous and
 * unsent items, then one section per creation year for sent items, latest year first. The map
 * function sorts the input newest first and puts each submission into exactly one bucket. It then
 * builds the sections with localized labels and item counts. Each section's expanded flag comes
 * from a blocking read of the stored settings.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import android.content.Context
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.settings.data.model.SubmissionSettings
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSectionMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object SectionMapper : ListSectionMapper<LocalSubmission>() {

    /**
     * Turns a creation timestamp into its four-digit year text, which becomes both the key and the
     * label of a sent section.
     */
    private val yearFormat = SimpleDateFormat("yyyy", Locale.GERMAN)

    private val settingsRetrieveCommand = SubmissionSettingsCommand()

    /**
     * A section is expanded unless its identifier is in the stored collapsed set; the items are
     * ignored, and the settings are read again for every section.
     */
    override fun isSectionExpanded(identifier: String, items: List<LocalSubmission>): Boolean {
        val settings: SubmissionSettings = settingsRetrieveCommand.executeBlocking()
        return !settings.collapsedSubmissionSectionIds.contains(identifier)
    }

    override fun map(
        context: Context,
        items: List<LocalSubmission>
    ): ImmutableList<ListSection<LocalSubmission>> {
        val allDraftedSubmissions = mutableListOf<LocalSubmission>()
        val pendingSubmissions = mutableListOf<LocalSubmission>()
        val inErrorSubmissions = mutableListOf<LocalSubmission>()
        // Four-digit years compare as text the same way they compare as numbers, so reverse order
        // puts the later year's section first.
        val otherSubmissions = sortedMapOf<String, MutableList<LocalSubmission>>(reverseOrder())

        // Ensure that submissions in each section are sorted newest first
        val sortedSubmissions = items.sortedByDescending { it.createdAt }

        for (submission in sortedSubmissions) {
            // Branch order matters: a pending item goes only to the pending bucket, even if it is
            // also erroneous or unsent. Only sent items that are neither pending nor erroneous
            // reach a year bucket.
            when {
                submission.isPending -> pendingSubmissions.add(submission)
                submission.isErroneous -> inErrorSubmissions.add(submission)
                !submission.isSent -> allDraftedSubmissions.add(submission)
                else -> otherSubmissions.getOrPut(yearFormat.format(Date(submission.createdAt))) {
                    mutableListOf()
                }.add(submission)
            }
        }

        val sections = mutableListOf<ListSection<LocalSubmission>>()

        // Lists all pending items, then erroneous ones, then other unsent ones, so a newer unsent
        // draft still appears below an older pending one.
        val draftedSubmissions = listOf(
            pendingSubmissions,
            inErrorSubmissions,
            allDraftedSubmissions,
        )
            .flatten()

        // No drafts section is built when all three buckets are empty; the count serves both as
        // plural quantity and as format argument.
        if (draftedSubmissions.isNotEmpty()) {
            sections.add(
                ListSection(
                    identifier = DRAFT_SECTION_ID,
                    primaryLabel = context.getString(
                        /* id = */
                        R.string.label_primary_submission_section_draft
                    ),
                    secondaryLabel = context.resources.getQuantityString(
                        /* id = */
                        R.plurals.label_secondary_submission_section_draft,
                        /* quantity = */
                        draftedSubmissions.size,
                        /* ...formatArgs = */
                        draftedSubmissions.size,
                    ),
                    items = draftedSubmissions.toImmutableList(),
                    expanded = isSectionExpanded(DRAFT_SECTION_ID, draftedSubmissions),
                )
            )
        }

        // Iterating the sorted map keeps the latest year first, and a year appears only once it
        // holds at least one item.
        sections.addAll(
            otherSubmissions.map { (key, value) ->
                ListSection(
                    identifier = key,
                    primaryLabel = key,
                    secondaryLabel = context.resources.getQuantityString(
                        /* id = */
                        R.plurals.label_secondary_submission_section_sent,
                        /* quantity = */
                        value.size,
                        /* ...formatArgs = */
                        value.size,
                    ),
                    items = value.toImmutableList(),
                    expanded = isSectionExpanded(key, value),
                )
            },
        )

        return sections.toImmutableList()
    }

}
