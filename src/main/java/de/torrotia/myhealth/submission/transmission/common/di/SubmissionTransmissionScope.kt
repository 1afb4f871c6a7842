/*
 * Dagger scope for bindings that live as long as one SubmissionTransmissionComponent.
 */
package de.torrotia.myhealth.submission.transmission.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmissionTransmissionScope
