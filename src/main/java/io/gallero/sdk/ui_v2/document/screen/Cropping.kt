/*
 * Route to the cropping screen for one page, with its page id URI-encoded.
 */
package io.gallero.sdk.ui_v2.document.screen

import android.net.Uri

class Cropping(private val pageId: String) : ScannerSessionRoute {
    override fun toString(): String {
        return "cropping/${Uri.encode(pageId)}"
    }

    companion object
}
