package io.gallero.sdk.ui_v2.document.screen.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.document.configuration.ReorderPagesScreenConfiguration

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the reorder screen. It uses the shared ViewModel under the [IReorderViewModel] interface to work with the document
 *
 * @param config Configuration that the ViewModel was instantiated with
 * @param bottomBarBackground Background of the bottom bar
 * @param topBarBackground Background of the top bar
 * @param cameraSession Active [IReorderViewModel] instance that is used by reorder feature
 * @param backgroundDispatcher [CoroutineContext] that is used by reorder feature to save the new page order
 */
internal class ReorderViewModel(
    val config: ReorderPagesScreenConfiguration,
    private val bottomBarBackground: GalleroColor,
    val topBarBackground: GalleroColor,
    private val cameraSession: IReorderViewModel,
    private val backgroundDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Snapshot taken at construction, used in onSave to skip saving an unchanged order.
     */
    private val originalOrder: List<String> = cameraSession.document.pages.map { it.pageId }
    val pages = MutableStateFlow(cameraSession.document.pages.map { ReorderedPage(it.pageId, it.getPreviewUri()) })

    private fun collectPageIds() = pages.value.map { it.id }

    fun movePage(fromIndex: Int, toIndex: Int) {
        // An index of -1 means no move. Any other index out of range throws.
        if (fromIndex == -1 || toIndex == -1) return

        val pages = pages.value.toMutableList()

        val page = pages[fromIndex]

        pages.remove(page)
        // toIndex applies after removal: moving 0 to 2 in [A,B,C] gives [B,C,A].
        pages.add(toIndex, page)

        this.pages.value = pages.toList()
    }

    fun onSave() {
        // goBack runs whether or not the order changed. If saveOrder throws, goBack is not
        // reached.
        viewModelScope.launch(backgroundDispatcher) {
            val newOrder = collectPageIds()
            if (originalOrder != newOrder) {
                cameraSession.saveOrder(collectPageIds())
            }
            cameraSession.goBack()
        }
    }
}
