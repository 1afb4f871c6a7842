package io.gallero.sdk.ui_v2.document.utils

import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.Composable
import io.gallero.sdk.ui_v2.common.utils.galleroPreview
import io.gallero.sdk.ui_v2.document.configuration.DocumentScannerTextLocalization
import io.gallero.sdk.ui_v2.document.configuration.mappedStrings

/**
 * The document screens' previews, with the default palette and texts.
 */
@Composable
internal fun ComposePreview(content: @Composable () -> Unit) {
    galleroPreview(mappedStrings = DocumentScannerTextLocalization().mappedStrings(), content = content)
}

/**
 * The images a picker returned: every item of a multiple selection, else the single data uri.
 */
internal fun Intent.extractImageUris(): List<Uri> {
    val clip = clipData
    if (clip != null && clip.itemCount > 0) {
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
    }
    return listOfNotNull(data)
}

/**
 * Decodes the image behind the uri; null when it can't be opened or decoded.
 */
internal fun loadBitmap(
    uri: Uri,
    contentResolver: ContentResolver,
    configure: BitmapFactory.Options.() -> Unit,
): Bitmap? = runCatching {
    contentResolver.openInputStream(uri)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply(configure))
    }
}.getOrNull()
