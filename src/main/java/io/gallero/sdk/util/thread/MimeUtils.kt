/*
 * Picks JPEG for names ending in .jpg and PDF for any other name.
 */
package io.gallero.sdk.util.thread

object MimeUtils {
    @JvmStatic
    fun getMimeByName(name: String): String {
        return if (name.endsWith(".jpg"))
            "image/jpeg"
        else
            "application/pdf"
    }
}
