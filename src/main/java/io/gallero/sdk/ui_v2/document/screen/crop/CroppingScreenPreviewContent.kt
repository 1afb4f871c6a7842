package io.gallero.sdk.ui_v2.document.screen.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.gallero.sdk.ui_v2.common.utils.galleroRed
import io.gallero.sdk.ui_v2.document.configuration.CroppingScreenConfiguration

@GalleroComponentsPreview
@Composable
fun CroppingScreenPreviewContent() {
    // With a null bitmap the image view draws only an empty box, so this preview shows the
    // surrounding screen with the processing button visible.
    CroppingContent(
        croppingScreenConfiguration = CroppingScreenConfiguration(),
        onBackClicked = {},
        doneSuccess = { },
        doneFailure = {},
        topBarBackgroundColor = galleroRed(),
        croppingState = CroppingState(),
        bitmapState = remember { mutableStateOf(null) },
        showProcessButton = true,
        processButtonShowsProcessing = true,
        showLoading = false
    )
}
