/*
 * Declares a Dagger module that contributes no bindings.
 */
package de.torrotia.myhealth.submission.tips.common.di

import dagger.Module

@Module
class SubmissionTipsModule {}
