package io.gallero.sdk.ui_v2.document.screen

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * Every import action, whatever its contents, opens the gallery picker through this launcher with
 * force false.
 */
internal class ImportActionLauncher(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : suspend (ImportAction) -> Unit {
    override suspend fun invoke(action: ImportAction) {
        launchGalleryPicker(launcher = launcher, multiSelect = false)
    }
}
