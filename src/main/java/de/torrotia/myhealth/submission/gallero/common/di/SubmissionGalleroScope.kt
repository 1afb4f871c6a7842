package de.torrotia.myhealth.submission.gallero.common.di

import javax.inject.Scope

/**
 * Objects under this scope live once per SubmissionGalleroComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmissionGalleroScope
