/*
 * Static entry point that parses a quality level by delegating to DocumentQuality.fromJson.
 */
package io.gallero.sdk.process.model

import kotlin.jvm.JvmStatic

object DocumentQualityJson {
    @JvmStatic
    fun fromJson(value: String): DocumentQuality {
        return DocumentQuality.fromJson(value)
    }

}
