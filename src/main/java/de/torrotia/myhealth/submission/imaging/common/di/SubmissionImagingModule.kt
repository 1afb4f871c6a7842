/*
 * Empty Dagger module for the imaging feature that declares no bindings.
 */
package de.torrotia.myhealth.submission.imaging.common.di

import dagger.Module

@Module
class SubmissionImagingModule
