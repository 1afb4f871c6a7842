/*
 * Shows the view model's pages as a three-column grid that the user can rearrange by dragging. The
 * grid reads the `pages` StateFlow, and each drag move is passed to `viewModel.movePage` through a
 * reorderable state. That state also owns the grid's scroll state, so one object both scrolls the
 * grid and tracks drags. After a move, the flow emits the new list and the grid recomposes. Items
 * are keyed by page id, so each cell stays with its page as positions change.
 */
package io.gallero.sdk.ui_v2.document.screen.reorder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.components.GalleroCameraHint
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.GalleroImageUri
import io.gallero.sdk.ui_v2.common.utils.galleroImageFetcherFactory
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import io.gallero.sdk.ui_v2.document.components.DraggableItem
import io.gallero.sdk.ui_v2.document.components.rememberLazyVerticalGridReorderableState
import io.gallero.sdk.ui_v2.document.components.reorderableVerticalGrid
import io.gallero.sdk.ui_v2.document.configuration.GalleroLocalTopBar
import io.gallero.sdk.ui_v2.document.configuration.TopBar

/**
 * Reorder screen: the pages in a grid, moved by long-press dragging. The top bar's back button
 * leaves without saving, its confirm button saves the new order through the view model.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ReorderScreenView(
    modifier: Modifier = Modifier,
    viewModel: ReorderViewModel,
    innerPadding: PaddingValues,
    goBack: () -> Unit,
) {
    val config = viewModel.config
    // Reads the current value of the pages flow; every new list the view model emits recomposes
    // the grid with the new order.
    val pages = viewModel.pages.collectAsState().value
    // Remembered with no keys, so the bar is built once and keeps the `config` and `viewModel`
    // captured on first composition. The confirm action calls `onSave`.
    val bar = remember {
        GalleroLocalTopBar(
            title = { config.topBarTitle },
            cancelButton = { config.topBarBackButton },
            color = viewModel.topBarBackground,
            actions = {
                GalleroButton(config = config.topBarConfirmButton, onClick = viewModel::onSave)
            },
        )
    }
    // `movePage` is the callback for drag moves. The returned state's `gridState` is handed to the
    // grid below, so scrolling and dragging share one state.
    val reorderState = rememberLazyVerticalGridReorderableState(onPageOrderChanged = viewModel::movePage)

    // `background` comes before `padding`, so the background colour also fills the inner padding
    // area.
    Column(
        modifier = modifier
            .background(config.backgroundColor.colorOrPalette())
            .padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `goBack` is passed straight through and nothing is written to the view model on the way
        // out.
        TopBar(bar = bar, goBack = goBack)
        // The hint spans the full width with square corners; `config.guidance.visible` decides
        // whether it shows.
        GalleroCameraHint(
            Modifier.fillMaxWidth(),
            config.guidance.visible,
            config.guidance.background,
            config.guidance.title,
            shape = RoundedCornerShape(0.dp),
        )
        // Resolved once per recomposition and shared by every cell's label instead of being
        // rebuilt per item.
        val pageText = config.pageTextStyle.styledTextValue()
        // `weight(1f)` gives the grid whatever height is left after the top bar and hint.
        // `reorderableVerticalGrid` receives the current list together with the reorder state.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .reorderableVerticalGrid(pages, reorderState),
            state = reorderState.gridState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keys must be unique within a lazy grid, so page ids must not repeat. Each label uses
            // the `shownIndex` supplied by `DraggableItem`, not the item index. For example, with
            // a pattern like "Page %d", a `shownIndex` of 2 prints "Page 3".
            itemsIndexed(pages, key = { _, page -> page.id }) { index, page ->
                DraggableItem(reorderState, index) { _, shownIndex ->
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(GalleroImageUri(page.imageUrl))
                            .fetcherFactory(galleroImageFetcherFactory(), GalleroImageUri::class.java)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.7f),
                        contentScale = ContentScale.Fit
                    )
                    // The page text is a format pattern taking the one-based position
                    Text(
                        text = pageText.format(shownIndex + 1),
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 4.dp),
                        color = config.pageTextStyle.color.colorOrPalette(),
                        style = LocalGalleroTheme.current.typography.caption.withStyledText(config.pageTextStyle)
                    )
                }
            }
        }
    }
}
