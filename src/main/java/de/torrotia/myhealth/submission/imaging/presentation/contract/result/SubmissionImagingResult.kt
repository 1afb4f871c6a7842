/*
 * Models how an imaging flow ends: success carrying the captured page URIs, a request to scan
 * again, or cancellation.
 */
package de.torrotia.myhealth.submission.imaging.presentation.contract.result

import android.net.Uri

sealed class SubmissionImagingResult {

    class Success(
        val pageUris: List<Uri>
    ) : SubmissionImagingResult()

    data object ScanAgain : SubmissionImagingResult()

    data object Canceled : SubmissionImagingResult()
}
