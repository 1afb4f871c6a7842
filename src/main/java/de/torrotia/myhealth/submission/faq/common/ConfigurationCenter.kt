/*
 * Global holder for the FAQ DI component, null until something assigns it.
 */
package de.torrotia.myhealth.submission.faq.common

import de.torrotia.myhealth.submission.faq.common.di.SubmissionFaqComponent

object ConfigurationCenter {
    var component: SubmissionFaqComponent? = null
}
