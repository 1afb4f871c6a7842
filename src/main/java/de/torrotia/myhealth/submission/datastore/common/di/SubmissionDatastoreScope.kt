/*
 * Dagger scope annotation that caches a binding once per SubmissionDatastoreComponent instance.
 */
package de.torrotia.myhealth.submission.datastore.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmissionDatastoreScope
