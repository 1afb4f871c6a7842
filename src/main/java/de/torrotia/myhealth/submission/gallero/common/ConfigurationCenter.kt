/*
 * Holds one mutable, nullable SubmissionGalleroComponent in a singleton object; it starts null.
 */
package de.torrotia.myhealth.submission.gallero.common

import de.torrotia.myhealth.submission.gallero.common.di.SubmissionGalleroComponent

object ConfigurationCenter {
    var component: SubmissionGalleroComponent? = null
}
