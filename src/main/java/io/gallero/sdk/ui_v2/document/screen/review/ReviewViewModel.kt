/*
 * Drives the document review screen. UI events enter through onUiAction, pass through
 * throttleFirst(300) and are handled one at a time by a single collector on viewModelScope. Each
 * event either goes to the scan session or changes local state: the current page index or the
 * zoomed page. That local state, together with the session's pages flow, feeds the derived
 * visibility flags. Rotation does its image work on the background dispatcher, then signals
 * rotationDone and refreshes the session.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.core.ImageRotation
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.utils.throttleFirst
import io.gallero.sdk.ui_v2.document.configuration.ReviewScreenConfiguration
import io.gallero.sdk.ui_v2.document.screen.ProgressType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ReviewViewModel(
    val config: ReviewScreenConfiguration,
    val pagesLimit: Int,
    val scanSession: IReviewViewModel,
    val bottomBarBackground: GalleroColor,
    val topBarBackground: GalleroColor,
    private val backgroundDispatcher: CoroutineContext,
    val fileIOProcessor: FileIOProcessor,
    arguments: Bundle,
) : ViewModel() {

    /**
     * Has no replay or buffer, so emit waits until the collector started in init takes the action.
     */
    private val actions = MutableSharedFlow<ReviewUiAction>()

    /**
     * If an empty bundle is provided, the review screen does not open on a specific page
     */
    private val pageId = arguments.getString("pageIdArg")

    // ViewModel state

    val selectedPage = MutableStateFlow<Page?>(null)
    val pages = scanSession.document.pagesStateFlow
    /**
     * Starts on the page whose id came in the arguments, otherwise on page 0.
     */
    val currentPageIndex = MutableStateFlow(initialPageIndex())

    val isNoPageSelected =
        selectedPage
            .map { it == null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * True only when no page is zoomed, there are at least two pages and pagesLimit is above 1.
     * The starting value checks page count alone; for example, pagesLimit 1 with three pages
     * starts true until combine emits.
     */
    val moreButtonVisible =
        combine(
            selectedPage.map { it == null },
            pages.map { it.size > 1 },
        ) { isNoPageSelected, isMoreThanOnePage ->
            isNoPageSelected && isMoreThanOnePage && pagesLimit > 1
        }.stateIn(viewModelScope, SharingStarted.Eagerly, pages.value.size > 1)

    val progress: StateFlow<ProgressType?> = scanSession.progress

    val pageCount get() = pages.value.size

    val rotationDone = MutableSharedFlow<Unit>()

    init {
        actions.throttleFirst(300)
            .onEach { action ->
                when (action) {
                    ReviewUiAction.AddClick -> scanSession.reviewAddPage(currentPage().pageId)
                    ReviewUiAction.RetakeClick -> scanSession.reviewRetakePage(currentPage().pageId)
                    ReviewUiAction.CroppingClick -> scanSession.reviewNavigatePageCrop(currentPage().pageId)
                    ReviewUiAction.RotateClick -> onRotateClicked()
                    ReviewUiAction.DeleteClick -> scanSession.reviewShowDeletePageDialog(currentPage().pageId)
                    ReviewUiAction.SubmitClick -> scanSession.finishReview()
                    // Clamped at 0, so GoPreviousPage on the first page leaves the index
                    // unchanged.
                    ReviewUiAction.GoPreviousPage ->
                        currentPageIndex.value = (currentPageIndex.value - 1).coerceAtLeast(0)

                    // Clamped at lastIndex, so GoNextPage on the last page leaves the index
                    // unchanged.
                    ReviewUiAction.GoNextPage ->
                        currentPageIndex.value = (currentPageIndex.value + 1).coerceAtMost(pages.value.lastIndex)

                    // Zoom shows the page at the current index. Setting null closes it, and
                    // isNoPageSelected and moreButtonVisible follow.
                    ReviewUiAction.PageZoomClick -> selectedPage.value = currentPage()
                    ReviewUiAction.ZoomCloseClick -> selectedPage.value = null
                    ReviewUiAction.ToolbarMoreMenuDeleteAll -> scanSession.reviewShowDeleteAllDialog()
                    ReviewUiAction.ToolbarMoreMenuReorder -> scanSession.reviewNavigateReorder()

                    is ReviewUiAction.CurrentPageChanged -> currentPageIndex.value = action.index
                    ReviewUiAction.GoBack -> handleBack()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Indexes directly with no clamp, so currentPageIndex must be within the current pages list.
     */
    private fun currentPage() = pages.value[currentPageIndex.value]

    private fun initialPageIndex(): Int {
        // An id that no page matches gives -1 from indexOfFirst, which also falls back to 0.
        val pageId = pageId ?: return 0

        return pages
            .value
            .indexOfFirst { it.pageId == pageId }
            .takeIf { it != -1 }
            ?: 0
    }

    /**
     * While a page is zoomed, back only closes the zoom; a later back reaches the session.
     */
    private fun handleBack() {
        if (selectedPage.value != null) {
            selectedPage.value = null
        } else {
            scanSession.goBack()
        }
    }

    /**
     * Runs inside the action collector, so the next action is handled only after this returns.
     * Progress is set before the work and cleared last.
     */
    private suspend fun onRotateClicked() {
        // rotate only current page
        scanSession.setProgress(ProgressType.ReviewRotate)
        withContext(backgroundDispatcher) {
            // Each click adds a 90 degree clockwise turn, so four clicks bring the page back to
            // where it started.
            scanSession.document.pages[currentPageIndex.value].setRotation(ImageRotation.CLOCKWISE_90)
        }
        rotationDone.emit(Unit)
        scanSession.refreshPageState()
        scanSession.clearProgress()
    }

    fun onUiAction(action: ReviewUiAction) {
        // Launches a coroutine so that callers never suspend while the emit waits for the
        // collector.
        viewModelScope.launch { actions.emit(action) }
    }
}
