package de.torrotia.myhealth.submission.tips.common

import de.torrotia.myhealth.submission.tips.common.di.SubmissionTipsComponent

/**
 * Holds the component for the whole process; stays null until something assigns it.
 */
object ConfigurationCenter {

    /** Source of truth of the current instance of [SubmissionTipsComponent]. */
    var component: SubmissionTipsComponent? = null
        set(value) {
            field = value
        }

}
