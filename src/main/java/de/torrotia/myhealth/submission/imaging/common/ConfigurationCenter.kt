/*
 * Holds the imaging dependency component for global access; it stays null until something assigns
 * it.
 */
package de.torrotia.myhealth.submission.imaging.common

import de.torrotia.myhealth.submission.imaging.common.di.SubmissionImagingComponent

/**
 * Maintains [SubmissionImagingComponent].
 */
object ConfigurationCenter {
    var component: SubmissionImagingComponent? = null
}
