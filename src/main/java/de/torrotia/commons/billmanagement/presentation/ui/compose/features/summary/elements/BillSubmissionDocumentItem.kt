/*
 * Shows the document pages of a bill submission as thumbnails on the summary screen.
 * BillDocumentItem parses the entity's page strings into Uris. It shows an error tile and caption
 * when there are none, and otherwise a horizontal lazy row of DocumentItem entries. Each
 * DocumentItem gets its own BillDocumentViewModel, loads its bitmap once per path and draws only
 * after the bitmap exists. Tapping a thumbnail opens the gallery contract; a successful result is
 * written back to the overview view model and the submission is then reloaded.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.elements

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.BillGalleryResultLauncher
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillDocumentViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BillDocumentItem(
    billSubmissionEntity: SubmissionEntity,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel
) {
    // Each Uri keeps the position of its page string, so the list index is also the page index
    // handed to the gallery.
    val list = billSubmissionEntity.pages.map { Uri.parse(it) }

    // A submission with zero pages gets a single error tile with a caption rather than an empty
    // row.
    if (list.isEmpty()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ErrorPageDocument()

            Caption(
                text = stringResource(R.string.label_bill_submission_document_error),
                color = corporateColorScheme.error,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
            )
        }
    } else {
        LazyRow {
            list.forEachIndexed { index, uri ->
                item(contentType = "Image") {
                    // The index passed here is the page's position in pages, so the gallery can
                    // open at the page that was tapped.
                    DocumentItem(uri, index, billSubmissionEntity, billSubmissionOverviewViewModel)
                }
            }
        }
    }
}

@Composable
internal fun DocumentItem(
    uri: Uri,
    index: Int,
    entity: SubmissionEntity,
    model: BillSubmissionOverviewViewModel
) {
    // Keying by uri.path gives each page a separate view model in the current store; two pages
    // with the same path would share one instance and one image.
    val billDocumentViewModel: BillDocumentViewModel =
        viewModel(key = uri.path)

    // Only a Success result that carries a non-null entity changes anything; every other result,
    // including a cancel, is ignored.
    val galleryLauncher = rememberLauncherForActivityResult(contract = BillGalleryResultLauncher) {
        if (it is BillGalleryResultLauncher.Result.Success) {
            val billSubmissionEntity = it.billSubmissionEntity
            if (billSubmissionEntity != null) {
                model.updateBillSubmission(billSubmissionEntity)
                // The reload uses the returned entity's identifier, so the overview refreshes to
                // the submission the gallery just edited.
                model.loadBillSubmission(billSubmissionEntity.identifier)
            }
        }
    }

    // The effect restarts only when the path changes, so recomposition does not trigger another
    // load of the same image.
    LaunchedEffect(uri.path) {
        billDocumentViewModel.loadImage(uri)
    }

    // Nothing is drawn while image is null, so a page still loading, or one that never loads,
    // takes no space in the row.
    billDocumentViewModel.image?.let { image ->
        Box(
            modifier = Modifier
                .size(72.dp, 96.dp),
            contentAlignment = Alignment.Center
        ) {
            // FillHeight scales the bitmap to the 96 dp box height, and FilterQuality.None turns
            // off smoothing when the bitmap is scaled.
            Image(
                modifier = Modifier
                    .padding(horizontal = 4.dp).clip(RoundedCornerShape(14.dp))
                    .clickable {
                        galleryLauncher.launch(BillGalleryResultLauncher.Parameter(entity, index))
                    },
                bitmap = image.asImageBitmap(),
                contentDescription = stringResource(R.string.label_bill_submission_document_item_description),
                contentScale = ContentScale.FillHeight,
                filterQuality = FilterQuality.None,
            )
        }
    }
}

@Composable
private fun ErrorPageDocument() {
    // The error tile uses the same 72 by 96 dp size as a thumbnail, so it lines up with the row.
    Box(
        modifier = Modifier
            .size(72.dp, 96.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(corporateColorScheme.surface)
            .border(
                width = 1.dp,
                color = corporateColorScheme.error,
                shape = RoundedCornerShape(14.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize followed by wrapContentSize centres the icon inside the tile, even though
        // the box aligns its content TopStart.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(),
            painter = painterResource(R.drawable.ic_bill_submission_no_document),
            contentDescription = stringResource(R.string.label_bill_submission_missing_document_item_description),
            colorFilter = ColorFilter.tint(corporateColorScheme.error)
        )
    }
}
