/*
 * Contract for the cropping view model: document access and going back, plus suspending crop save
 * and page-state refresh.
 */
package io.gallero.sdk.ui_v2.document.screen.crop

import io.gallero.sdk.ui_v2.document.screen.ICanGoBack
import io.gallero.sdk.ui_v2.document.screen.IDocumentHolder

/**
 * Cropping ViewModelContract
 */
interface ICroppingViewModel : IDocumentHolder, ICanGoBack {
    suspend fun saveCrop()
    suspend fun refreshPageState()
}
