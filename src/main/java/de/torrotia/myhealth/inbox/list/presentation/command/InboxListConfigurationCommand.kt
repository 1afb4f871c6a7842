/*
 * Sets up the inbox list feature once. It builds the feature's dependency component into the
 * shared ConfigurationCenter, registers InboxListActivity for the inbox list deep link and
 * registers the document deep link resolver. A non-null component marks the feature as configured,
 * so later executions return early. Any failure during setup is rethrown wrapped in
 * InboxListConfigurationException.
 */
package de.torrotia.myhealth.inbox.list.presentation.command

import android.app.Application
import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.inbox.list.common.ConfigurationCenter
import de.torrotia.myhealth.inbox.list.common.di.DaggerInboxListComponent
import de.torrotia.myhealth.inbox.list.presentation.error.InboxListConfigurationException
import de.torrotia.myhealth.inbox.list.presentation.support.InboxDocumentDeepLinkResolver
import de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.extensions.registerActivity

class InboxListConfigurationCommand(
    private val application: Application,
    private val delegate: ApplicationDelegate
) : VoidCommand() {

    @Throws(InboxListConfigurationException::class)
    override suspend fun execute() {
        if (ConfigurationCenter.component != null) {
            return
        }

        try {
            // The component is assigned before the registrations below, so once it is set, later
            // calls skip them.
            ConfigurationCenter.component = DaggerInboxListComponent.builder()
                .application(application)
                .applicationDelegate(delegate)
                .foundationComponent(delegate.foundationComponent)
                .build()

            DeepLinkRoot.Inbox.List.registerActivity(InboxListActivity::class.java)
            InboxDocumentDeepLinkResolver.register()
        } catch (e: Throwable) {
            throw InboxListConfigurationException(e)
        }
    }
}
