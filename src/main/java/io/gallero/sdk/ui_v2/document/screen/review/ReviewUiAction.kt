/*
 * Defines the closed set of user events the review screen emits, grouped by the screen region that
 * raises them; every action is a stateless singleton except the page change, which carries the new
 * index.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

internal sealed interface ReviewUiAction : UiAction {

    // Top toolbar

    data object GoBack : ReviewUiAction
    data object AddClick : ReviewUiAction

    // Page manipulation bar

    data object RotateClick : ReviewUiAction
    data object DeleteClick : ReviewUiAction
    data object CroppingClick : ReviewUiAction
    data object PageZoomClick : ReviewUiAction

    // Page zoom scaffold

    data object ZoomCloseClick : ReviewUiAction

    // Page navigator

    data object GoPreviousPage : ReviewUiAction
    data object GoNextPage : ReviewUiAction
    /**
     * Being a plain class rather than a data class, two instances with equal index are not equal.
     */
    class CurrentPageChanged(
        val index: Int
    ) : ReviewUiAction

    // Bottom toolbar

    data object RetakeClick : ReviewUiAction
    data object SubmitClick : ReviewUiAction

    // More bottom sheet options

    data object ToolbarMoreMenuReorder : ReviewUiAction
    data object ToolbarMoreMenuDeleteAll : ReviewUiAction
}
