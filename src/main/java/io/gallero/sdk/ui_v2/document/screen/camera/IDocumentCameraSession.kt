/*
 * Declares the camera session contract that a document scanning screen works against: it reads
 * state through flows and requests actions through suspend functions. importedImageFlow,
 * lastImageUri and pageCountFlow return mutable flows, so callers can push values into them. The
 * screen mode, intro and cancel-confirmation flows are read-only StateFlows.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import android.net.Uri
import io.gallero.sdk.docprocessing.Document
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.ui_v2.common.components.GalleroDialogHandler
import io.gallero.sdk.ui_v2.document.configuration.DocumentAnalysisMode
import io.gallero.sdk.ui_v2.document.screen.IDocumentHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public interface IDocumentCameraSession : IDocumentHolder {

    public fun screenModeFlow(): StateFlow<CameraScreenMode>
    /**
     * Plain property rather than a flow, so callers read it as a value instead of observing
     * changes.
     */
    public val analysisMode: DocumentAnalysisMode
    public fun introShownFlow(): StateFlow<Boolean>
    public fun importedImageFlow(): MutableSharedFlow<Uri?>
    public fun lastImageUri(): MutableStateFlow<Uri?>
    public fun confirmingCancelFlow(): StateFlow<Boolean>
    public fun pageCountFlow(): MutableStateFlow<Int>

    public suspend fun showDialog(dialogHandler: GalleroDialogHandler)
    public suspend fun handlePermissionDenied()
    public suspend fun showIntroduction()
    public suspend fun refreshPageState()
    public suspend fun importImage()

    public suspend fun remainingScans(): Int

    public suspend fun openAcknowledgement(page: Page)
    public suspend fun notifyResultShown()
    public suspend fun finishReplace()
    public suspend fun showReview(pageId: String?)

    public suspend fun totalPages(): Int

    public fun pages(): Document

    /**
     * Screen mode exposed by screenModeFlow. Replace and Add each carry a page id string, and
     * Common carries nothing.
     */
    public sealed interface CameraScreenMode {

        public data object Common : CameraScreenMode

        public data class Replace(val pageId: String) : CameraScreenMode

        public data class Add(val currentPageId: String) : CameraScreenMode
    }
}
