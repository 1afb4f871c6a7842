/*
 * Process-wide holder for the settings component; null until something assigns it.
 */
package de.torrotia.myhealth.submission.settings.common

import de.torrotia.myhealth.submission.settings.common.di.SubmissionSettingsComponent

object ConfigurationCenter {
    var component: SubmissionSettingsComponent? = null
}
