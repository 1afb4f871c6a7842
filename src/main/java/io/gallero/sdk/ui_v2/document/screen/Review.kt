/*
 * Builds the review route string, optionally naming a page through a URL-encoded query parameter.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.net.Uri

internal class Review(private val pageId: String?) : ScannerSessionRoute {
    override fun toString(): String {
        // A null pageId gives review, while the pageId a b gives review?pageId=a%20b.
        val query = pageId?.let { "?pageId=${Uri.encode(it)}" }.orEmpty()
        return "review$query"
    }

    companion object
}
