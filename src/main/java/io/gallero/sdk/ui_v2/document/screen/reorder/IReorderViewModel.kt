/*
 * Contract for the reorder view model: document access and going back, plus a suspending save of a
 * page-ID order.
 */
package io.gallero.sdk.ui_v2.document.screen.reorder

import io.gallero.sdk.ui_v2.document.screen.ICanGoBack
import io.gallero.sdk.ui_v2.document.screen.IDocumentHolder

/**
 * Reorder ViewModelContract
 */
internal interface IReorderViewModel : IDocumentHolder, ICanGoBack {
    suspend fun saveOrder(pageIds: List<String>)
}
