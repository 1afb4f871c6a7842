/*
 * Builds the review screen from the StateFlows of `ReviewViewModel`: pages, current index,
 * progress, selected page and more-button visibility. The pager and the view model's index are
 * kept in step by two effects, one in each direction. Every button and swipe becomes a
 * `ReviewUiAction` sent to `onUiAction`. While `progress` is non-null, back, swiping, the side
 * buttons and zoom are all disabled. A `GalleroZoomScope` is provided through a composition local,
 * so the pager's `sharedZoomImage` modifiers and the zoomed overlay can reach the same scope.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.ui_v2.common.components.GalleroZoomScope
import io.gallero.sdk.ui_v2.common.components.LocalGalleroZoomElementScope
import io.gallero.sdk.ui_v2.common.components.sharedZoomImage
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri
import io.gallero.sdk.ui_v2.common.utils.galleroImageFetcherFactory
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.configuration.GalleroLocalTopBar
import io.gallero.sdk.ui_v2.document.configuration.TopBar

/**
 * Review screen: the document's pages in a pager with previous/next buttons, a page counter and a
 * zoom button, the more menu (reorder, delete all) in the top bar and the review bottom bar. Every
 * user input goes to the view model as a [ReviewUiAction]; a zoomed page is shown over the screen
 * while the view model holds a selected page.
 */
@Composable
internal fun ReviewScreenView(
    modifier: Modifier = Modifier,
    model: ReviewViewModel,
    navController: NavHostController,
) {
    val config = model.config
    // Each collected value recomposes this function when its flow emits.
    val pages = model.pages.collectAsState().value
    val currentPageIndex = model.currentPageIndex.collectAsState().value
    val progress = model.progress.collectAsState().value
    val selectedPage = model.selectedPage.collectAsState().value
    // The zoom overlay needs both this flag to be false and `selectedPage` to be non-null.
    val noPageSelected = model.isNoPageSelected.collectAsState().value

    // Holds the more button's height in pixels. It becomes a negative y offset for the dropdown; a
    // height of 48 gives `Offset(0f, -48f)`.
    val moreButtonHeight = remember { mutableIntStateOf(0) }
    // One expanded flag is shared by the more button content and the dropdown menu.
    val menuExpanded = remember { mutableStateOf(false) }
    val moreButtonContent = remember { ReviewTopBarMoreButtonContent(model, moreButtonHeight, menuExpanded) }
    // The bar is remembered once. Its actions lambda collects `moreButtonVisible` itself, so
    // visibility changes recompose only that part and never rebuild the bar.
    val bar = remember {
        GalleroLocalTopBar(
            title = { config.topBarTitle },
            cancelButton = { config.topBarBackButton },
            color = model.topBarBackground,
            actions = {
                AnimatedVisibility(visible = model.moreButtonVisible.collectAsState().value) {
                    // The `AnimatedVisibility` scope is handed to the remembered content as its
                    // argument.
                    moreButtonContent(this)
                }
                ReviewDropDownMenu(
                    config = config.morePopup,
                    offset = Offset(0f, -1f * moreButtonHeight.intValue),
                    expanded = menuExpanded,
                    onUiAction = model::onUiAction,
                )
            },
        )
    }

    // The pager starts at the view model's index from first composition. Its page count follows
    // `pages.size`.
    val pagerState = rememberPagerState(initialPage = currentPageIndex, pageCount = { pages.size })
    // The pager and the view model's page index follow each other
    LaunchedEffect(pagerState.currentPage) {
        // Runs on first composition and whenever the pager's current page changes, reporting the
        // index to the view model.
        model.onUiAction(ReviewUiAction.CurrentPageChanged(pagerState.currentPage))
    }
    LaunchedEffect(currentPageIndex) {
        // The first check stops a loop with the effect above when the pager is already on that
        // page. The second skips an index out of range; for example, index 3 with only 3 pages
        // does nothing.
        if (currentPageIndex != pagerState.currentPage && currentPageIndex in pages.indices) {
            pagerState.animateScrollToPage(currentPageIndex)
        }
    }

    // One zoom scope is remembered for this composition and made available to every composable
    // below.
    CompositionLocalProvider(LocalGalleroZoomElementScope provides remember { GalleroZoomScope() }) {
        // The box stacks the zoom overlay above the column.
        Box(modifier = modifier) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(config.backgroundColor.colorOrPalette()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back goes through the view model as `GoBack` rather than popping navigation
                // here, and it is disabled while progress is non-null.
                TopBar(bar = bar, isEnabled = progress == null, goBack = { model.onUiAction(ReviewUiAction.GoBack) })

                // The key is the page id. If the index falls outside the current list, the key
                // falls back to the index itself.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    userScrollEnabled = progress == null,
                    key = { pages.getOrNull(it)?.pageId ?: it },
                ) { index ->
                    val page = pages[index]
                    // Each image is tagged with its `pageId` for the shared zoom scope.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(GalleroImageUri(page.getDocumentUri()))
                            .fetcherFactory(galleroImageFetcherFactory(), GalleroImageUri::class.java)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .sharedZoomImage(page.pageId),
                        contentScale = ContentScale.Fit
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Hidden when there is at most one page, and disabled on the first page.
                    PageSideButton(
                        modifier = Modifier.size(44.dp),
                        iconStyle = config.switchPreviousPageButton,
                        iconRes = R.drawable.ic_previous_page,
                        visible = pages.size > 1,
                        enabled = progress == null && currentPageIndex > 0,
                        onClick = { model.onUiAction(ReviewUiAction.GoPreviousPage) }
                    )
                    if (config.pageCounter.visible) {
                        // The counter reads the pager state, not the view model's index, so it
                        // follows the pager directly.
                        PageCounter(config = config.pageCounter, state = pagerState, pageCount = pages.size)
                    }
                    if (config.zoomButton.visible) {
                        // Disabled for an empty list, since there is then no page to zoom.
                        ZoomButton(
                            modifier = Modifier.size(48.dp),
                            config = config.zoomButton,
                            onZoom = { model.onUiAction(ReviewUiAction.PageZoomClick) },
                            enabled = progress == null && pages.isNotEmpty()
                        )
                    }
                    // Disabled on the last page. With no pages, `lastIndex` is -1, so this stays
                    // disabled.
                    PageSideButton(
                        modifier = Modifier.size(44.dp),
                        iconStyle = config.switchNextPageButton,
                        iconRes = R.drawable.ic_next_page,
                        visible = pages.size > 1,
                        enabled = progress == null && currentPageIndex < pages.lastIndex,
                        onClick = { model.onUiAction(ReviewUiAction.GoNextPage) }
                    )
                }

                // The bottom bar gets the progress and position so it can adjust its own actions,
                // and it sends every action to the same `onUiAction`.
                ReviewBottomBar(
                    modifier = Modifier.fillMaxWidth(),
                    config = config.bottomBar,
                    bottomBarBackground = model.bottomBarBackground,
                    onUiAction = model::onUiAction,
                    progressType = progress,
                    currentPage = currentPageIndex,
                    pageCount = pages.size
                )
            }

            // Drawn after the column inside the box, so it covers the whole screen.
            if (!noPageSelected && selectedPage != null) {
                ReviewZoomedPageView(
                    modifier = Modifier.fillMaxSize(),
                    config = config.zoomOverlay,
                    page = selectedPage,
                    onClose = { model.onUiAction(ReviewUiAction.ZoomCloseClick) }
                )
            }
        }
    }
}
