/*
 * Encodes bytes as Base64 text, where the default flags insert line breaks.
 */
package io.gallero.sdk.common

import android.util.Base64

internal fun ByteArray.encodeToBase64String(): String = String(Base64.encode(this, Base64.DEFAULT))
