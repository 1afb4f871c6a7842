package io.gallero.sdk.ui_v2.document.screen

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

/**
 * Every import action opens the gallery picker through this launcher; ImportMultiple lets it pick
 * several pictures.
 */
internal class ImportActionLauncher(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : suspend (ImportAction) -> Unit {
    override suspend fun invoke(action: ImportAction) {
        launchGalleryPicker(launcher = launcher, multiSelect = action == ImportMultiple)
    }
}
