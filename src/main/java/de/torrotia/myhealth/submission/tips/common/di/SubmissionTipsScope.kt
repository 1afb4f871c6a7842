package de.torrotia.myhealth.submission.tips.common.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Custom Dagger [Scope] annotation to mark all dependencies that have [SubmissionTipsComponent] get provided.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmissionTipsScope
