/*
 * Empty Dagger module; SubmissionSettingsComponent does not list it among its modules.
 */
package de.torrotia.myhealth.submission.settings.common.di

import dagger.Module

@Module
class SubmissionSettingsModule
