/*
 * Builds URIs with extra query parameters and resolves a display name for file and content URIs.
 * The name lookup queries the content resolver for OpenableColumns.DISPLAY_NAME and falls back to
 * an empty string whenever no name can be found.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Append query parameter to uri object
 */
fun Uri.appendQueryParameters(parameters: Map<String, String>): Uri {
    // An empty map returns the same Uri instance; otherwise a new one is built, appending rather
    // than replacing existing keys.
    return if(parameters.isNotEmpty()) {
        buildUpon().let {
            parameters.forEach { params ->
                it.appendQueryParameter(params.key, params.value)
            }
            it.build()
        }
    } else {
        this
    }
}

/**
 * File or Content name of [Uri] object is resolved.
 * @param context Context required, if file is resolved on content provider.
 */
fun Uri.name(context: Context?): String {
    if (context == null) return ""
    if (scheme == ContentResolver.SCHEME_FILE) {
        return lastPathSegment ?: ""
    } else if (scheme == ContentResolver.SCHEME_CONTENT) {
        val returnCursor: Cursor? = context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        // A null or empty cursor drops through to the close below and the empty-string return.
        if (returnCursor != null && returnCursor.count != 0) {
            val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex == -1) {
                returnCursor.close()
                return ""
            } else {
                returnCursor.moveToFirst()
                val name: String = returnCursor.getString(nameIndex)
                returnCursor.close()
                return name
            }
        }
        returnCursor?.close()
    }
    return ""
}
