/*
 * Sums up the picker's page list so callers need not rescan it: how many pages are selected, and
 * whether any is still processing.
 */
package de.torrotia.myhealth.submission.imaging.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class FilePickerInformation(
    val pages: ImmutableList<PageItem>,
) {
    /**
     * Both values are computed once at construction, for example two selected pages out of three
     * gives 2.
     */
    val selectedCount: Int = pages.count { it.selected }
    val isProcessing: Boolean = pages.any { it.status == PageItem.Status.Processing }
}
