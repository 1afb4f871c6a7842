/*
 * Composes CameraIntroductionDialog for a layout preview, with a long placeholder title, a
 * remembered show-state that starts at true, and a dismiss callback that does nothing.
 */
package io.gallero.sdk.ui_v2.document.components.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import io.gallero.sdk.ui_v2.document.configuration.IntroductionScreenConfiguration

@Composable
fun IntroductionDialogPreviewContent() {
    val showDialogState = remember { mutableStateOf(true) }
    CameraIntroductionDialog(
        showIntroDialog = showDialogState,
        config = IntroductionScreenConfiguration().apply {
            title.text = "LOOOOOOTEXT"
        },
        onIntroDialogDismiss = {}
    )
}
