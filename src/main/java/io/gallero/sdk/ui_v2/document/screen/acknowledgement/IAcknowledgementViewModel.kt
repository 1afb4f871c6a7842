/*
 * Scan-session operations the acknowledgement view model uses to find, accept or retake a page by
 * its id.
 */
package io.gallero.sdk.ui_v2.document.screen.acknowledgement

import io.gallero.sdk.ui_v2.document.screen.IDocumentHolder

interface IAcknowledgementViewModel : IDocumentHolder {

    suspend fun acceptPage(pageId: String)

    suspend fun retakePage(pageId: String)
}
