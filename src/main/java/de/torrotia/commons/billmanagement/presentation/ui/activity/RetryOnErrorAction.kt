/*
 * A two-argument function object that passes a submission and its error configuration unchanged to
 * the activity's retryOnError. This lets it go wherever a (LocalSubmission, ErrorConfiguration) ->
 * Unit callback is expected.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import de.torrotia.commons.billmanagement.presentation.ui.support.ErrorConfiguration
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission

internal class RetryOnErrorAction(
    private val activity: SubmissionListActivity
) : (LocalSubmission, ErrorConfiguration) -> Unit {

    override fun invoke(submission: LocalSubmission, errorConfiguration: ErrorConfiguration) {
        activity.retryOnError(submission, errorConfiguration)
    }

}
