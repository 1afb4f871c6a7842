/*
 * Turns inbox document deep links into a launch intent for InboxListActivity. isSupported accepts
 * links under the inbox document root. buildIntent extracts the document id from the link and
 * passes it to the activity's launch intent.
 */
package de.torrotia.myhealth.inbox.list.presentation.support

import android.content.Context
import android.content.Intent
import de.torrotia.myhealth.inbox.list.presentation.ui.InboxListActivity
import de.torrotia.myhealth.navigation.common.DeepLinkRoot
import de.torrotia.myhealth.navigation.presentation.error.InvalidDeepLinkException
import de.torrotia.myhealth.navigation.presentation.model.DeepLink
import de.torrotia.myhealth.navigation.presentation.support.DeepLinkResolver
import de.torrotia.myhealth.tracking.presentation.trackError

internal data object InboxDocumentDeepLinkResolver : DeepLinkResolver() {

    @Throws(InvalidDeepLinkException::class)
    override fun buildIntent(context: Context, deepLink: DeepLink): Intent {
        val documentId = runCatching {
            DeepLinkRoot.Inbox.Document.extractDocumentId(deepLink)
        }.getOrElse {
            it.trackError()

            null
        }

        return InboxListActivity.createLaunchIntent(context, documentId)
    }

    override fun isSupported(deepLink: DeepLink): Boolean = DeepLinkRoot.Inbox.Document.isRootOf(deepLink)
}
