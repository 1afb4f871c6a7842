/*
 * Process-wide holder for the datastore component; it stays null until some caller assigns it.
 */
package de.torrotia.myhealth.submission.datastore.common

import de.torrotia.myhealth.submission.datastore.common.di.SubmissionDatastoreComponent

object ConfigurationCenter {
    var component: SubmissionDatastoreComponent? = null
}
