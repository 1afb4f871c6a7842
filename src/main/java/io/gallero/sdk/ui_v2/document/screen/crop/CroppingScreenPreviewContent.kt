package io.gallero.sdk.ui_v2.document.screen.crop

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import io.gallero.sdk.ui_v2.common.utils.galleroRed
import io.gallero.sdk.ui_v2.document.configuration.CroppingScreenConfiguration

@Preview
@Composable
fun CroppingScreenPreviewContent() {
    // With a null bitmap the image view draws only an empty box, so this preview shows the
    // surrounding screen with the bottom bar processing.
    CroppingScreenView(
        configuration = CroppingScreenConfiguration(),
        bottomBarBackground = galleroRed(),
        bitmap = remember { mutableStateOf<Bitmap?>(null) },
        state = CroppingState(),
        detectEnabled = true,
        resetEnabled = true,
        processing = true,
        onDetectClick = {},
        onRotateClick = {},
        onResetClick = {}
    )
}
