/*
 * Drives the screen that shows a captured page for the user to accept or retake. On creation it
 * reads the page id from the arguments bundle, looks the page up in the scan session's document
 * and uses the page's quality to decide whether it meets the configured minimum and whether to
 * show the bad-image hint. UI actions pass through a throttled shared flow collected in
 * viewModelScope, which calls the session's acceptPage or retakePage with that same page id.
 */
package io.gallero.sdk.ui_v2.document.screen.acknowledgement

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.process.model.DocumentQuality
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.utils.throttleFirst
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementScreenConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AcknowledgementViewModel(
    internal val config: AcknowledgementScreenConfiguration,
    internal val bottomBarBackground: GalleroColor,
    internal val topBarBackground: GalleroColor,
    private val scanSession: IAcknowledgementViewModel,
    private val dispatcher: CoroutineContext,
    arguments: Bundle,
) : ViewModel() {

    /**
     * 1. Input
     */

    private val pageId: String =
        arguments.getString("pageIdArg")
            ?: throw IllegalArgumentException("No `pageId` was passed for screen!")

    /**
     * Construction fails when the id is not in the session's document, so the screen never runs
     * without a page.
     */
    internal val page =
        scanSession.document.findPage(pageId) ?: throw IllegalArgumentException("Page with $pageId not found!")

    private val quality: DocumentQuality? = page.getQuality()

    /**
     * A page with no quality value counts as not acceptable.
     */
    private val isQualityAcceptable: Boolean =
        quality != null && quality >= config.minimumQuality

    /**
     * The hint needs a known quality below the minimum and a visible hint setting, so a null
     * quality gives false here even though the page is not acceptable.
     */
    private val showBadImageHint =
        quality != null && !isQualityAcceptable && config.badImageHint.visible

    /**
     * 3. Interface
     */
    private val uiActions = MutableSharedFlow<AcknowledgeUiAction>()
    val currentPage: Page get() = page
    fun isQualityAcceptable(): Boolean = isQualityAcceptable
    fun isShowBadImageHint(): Boolean = showBadImageHint

    val configuration: AcknowledgementScreenConfiguration get() = config
    val topBarBackgroundColor: GalleroColor get() = topBarBackground
    val bottomBarBackgroundColor: GalleroColor get() = bottomBarBackground

    fun onAcceptClick() {
        viewModelScope.launch {
            scanSession.acceptPage(pageId)
        }
    }

    fun onRetakeClick() {
        viewModelScope.launch {
            scanSession.retakePage(pageId)
        }
    }

    /**
     * 4. Lifecycle
     */

    init {
        // Collection starts in the constructor, so this block must stay below the uiActions
        // declaration because initializers run in textual order.
        uiActions
            .throttleFirst(300)
            .onEach {
                when (it) {
                    AcknowledgeUiAction.RetakeClick -> onRetakeClick()
                    AcknowledgeUiAction.AcceptClick -> onAcceptClick()
                }
            }.launchIn(viewModelScope)

    }

    /**
     * The flow has no buffer, so emit suspends until the collector started in init takes the
     * action.
     */
    fun onUiAction(action: AcknowledgeUiAction) {
        viewModelScope.launch {
            uiActions.emit(action)
        }
    }
}
