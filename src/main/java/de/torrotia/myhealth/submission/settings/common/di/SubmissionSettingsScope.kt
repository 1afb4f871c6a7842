/*
 * Dagger scope tying scoped bindings to one SubmissionSettingsComponent instance's lifetime.
 */
package de.torrotia.myhealth.submission.settings.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmissionSettingsScope
