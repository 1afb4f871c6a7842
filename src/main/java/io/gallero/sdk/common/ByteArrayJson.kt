/*
 * Decodes Base64 text into raw bytes using Android's default flags.
 */
package io.gallero.sdk.common

import android.util.Base64

object ByteArrayJson {

    fun decodeBase64(base64: String) : ByteArray = Base64.decode(base64, Base64.DEFAULT)

}
