/*
 * Dagger scope that ties scoped bindings to one SubmissionImagingComponent instance.
 */
package de.torrotia.myhealth.submission.imaging.common.di

import javax.inject.Scope

@Scope
annotation class SubmissionImagingScope
