/*
 * Builds the submission FAQ feature's dependency component once and stores it in the shared
 * ConfigurationCenter.component slot, so later executions find it set and return at once. Any
 * failure while building is rethrown wrapped in SubmissionFaqConfigurationException.
 */
package de.torrotia.myhealth.submission.faq.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.faq.common.ConfigurationCenter
import de.torrotia.myhealth.submission.faq.common.di.DaggerSubmissionFaqComponent
import de.torrotia.myhealth.submission.faq.presentation.error.SubmissionFaqConfigurationException

internal class SubmissionFaqConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    override suspend fun execute() {
        // A component that already exists is kept as it is, so repeated executions never rebuild
        // it or replace it.
        if (ConfigurationCenter.component != null) return
        kotlin.runCatching {
            ConfigurationCenter.component = DaggerSubmissionFaqComponent
                .builder()
                .application(application)
                .foundationComponent(delegate.foundationComponent)
                .applicationDelegate(delegate)
                .build()
        }.onFailure {
            // The original throwable becomes the cause, so callers still see the underlying error.
            throw SubmissionFaqConfigurationException(it)
        }
    }
}
