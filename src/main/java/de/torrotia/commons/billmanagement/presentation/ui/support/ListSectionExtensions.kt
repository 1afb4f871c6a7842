/*
 * Names the drafts section by a fixed identifier and tests a list section against it.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection

internal const val DRAFT_SECTION_ID = "DRAFTS"

internal fun ListSection<LocalSubmission>.isDraftSection(): Boolean {
    return this.identifier == DRAFT_SECTION_ID
}
