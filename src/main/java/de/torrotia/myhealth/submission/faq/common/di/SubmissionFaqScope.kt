/*
 * Dagger scope under which each annotated binding is created once per component instance.
 */
package de.torrotia.myhealth.submission.faq.common.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmissionFaqScope
