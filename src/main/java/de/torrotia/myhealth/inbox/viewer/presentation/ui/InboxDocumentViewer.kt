/*
 * Shows an inbox document below an optional information box, either as a PDF rendered from raw
 * bytes or as a column of placeholder images. InboxDocumentViewer picks between the two from the
 * read flag and the Android version. PdfViewer keeps a saveable error state: a render failure
 * reported by PDFView is stored there, which swaps the viewer for a shared error screen, and
 * retrying clears it and calls the caller's reload.
 */
package de.torrotia.myhealth.inbox.viewer.presentation.ui

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.github.barteksc.pdfviewer.PDFView
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.inbox.viewer.R
import de.torrotia.myhealth.inbox.viewer.presentation.error.InboxViewerRenderException
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Subhead1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The dummy document which is blurred and appears on android version < 12.
 */
@Composable
private fun BlurDummyDocument() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.document1),
            contentDescription = stringResource(id = R.string.document_inbox_viewer),
            modifier = Modifier.padding(vertical = 8.dp),
            contentScale = ContentScale.FillWidth
        )

        Image(
            painter = painterResource(id = R.drawable.document2),
            contentDescription = stringResource(id = R.string.document_inbox_viewer),
            modifier = Modifier.padding(vertical = 8.dp),
            contentScale = ContentScale.FillWidth
        )

        Image(
            painter = painterResource(id = R.drawable.document3),
            contentDescription = stringResource(id = R.string.document_inbox_viewer),
            modifier = Modifier.padding(vertical = 8.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * The PDF is shown when the document is read or the device runs API 31 (S) or newer; for example,
 * unread on API 30 gives the placeholder images, while unread on API 31 or read on any version
 * gives the PDF.
 */
@Composable
fun InboxDocumentViewer(
    modifier: Modifier,
    byteArray: ByteArray,
    isRead: Boolean,
    isDownloadSuccessful: Boolean,
    reload: () -> Unit
) {
    // Children of this Box overlap, both anchored top-center, so the information box sits over the
    // top of the document content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        contentAlignment = Alignment.TopCenter
    ) {

        /**
         * part-1. information box
         */
        if (isDownloadSuccessful) {
            InformationBox()
        }

        /**
         * part-2. document viewer
         */
        if (isRead || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PdfViewer(
                byteArray = byteArray,
                reload = reload
            )
        } else {
            /**
             * fake document blurred
             */
            BlurDummyDocument()
        }
    }
}

@Composable
private fun InformationBox() {
    // Width is capped at 480dp, and zIndex(1f) draws this box above the viewer that comes after it
    // in the same parent Box.
    Box(
        modifier = Modifier
            .sizeIn(maxWidth = 480.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(corporateColorScheme.neutralVariant)
            .zIndex(1f),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Subhead1(
                text = stringResource(id = R.string.title_inbox_viewer_information_box),
                color = corporateColorScheme.onNeutralVariant,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            Body2(
                text = stringResource(id = R.string.label_inbox_viewer_information_box),
                color = corporateColorScheme.onNeutralVariant
            )
        }
    }
}

@Composable
private fun PdfViewer(byteArray: ByteArray, reload: () -> Unit) {
    // The theme color is converted to an ARGB int here because PDFView, a classic Android View,
    // takes an int color.
    val bg = corporateColorScheme.background.toArgb()

    // Null means render normally; rememberSaveable keeps a caught error across recomposition and
    // saved instance state.
    var error: Throwable? by rememberSaveable {
        mutableStateOf(null)
    }

    error?.let {
        // Retry clears the error before calling reload, so the viewer branch below is composed
        // again.
        CommonErrorHandling(
            cause = it,
            handlingMode = ErrorHandlingMode.Screen(
                modifier = Modifier.fillMaxSize()
            ),
            onRetry = {
                error = null
                reload()
            }
        )
    }

    // This checks the same state as the block above, so only one of the error screen or the viewer
    // is shown at a time.
    if (error == null) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // There is no update block, so the bytes are loaded only when the factory runs; after
            // a retry the view re-enters composition and the factory loads the current byteArray.
            AndroidView(
                factory = { context ->
                    PDFView(context, null).apply {
                        setBackgroundColor(bg)
                        // Builds the load from the byte array with antialiasing and a spacing of
                        // 10 between pages; on failure the throwable is wrapped and passed through
                        // track before being stored, which triggers the error branch.
                        this
                            .fromBytes(byteArray)
                            .enableAntialiasing(true)
                            .onError { throwable ->
                                error = InboxViewerRenderException(throwable).track()
                            }
                            .spacing(10)
                            .load()
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
