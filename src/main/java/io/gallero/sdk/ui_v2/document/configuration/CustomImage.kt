/*
 * Describes an intro image given by a URI string, tagged "CustomImage" both in _type and in its
 * JSON. It is built directly, from a Map, or from a JSONObject turned into a Map.
 */
package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable

import io.gallero.sdk.common.toMap

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Immutable
@Parcelize
data class CustomImage (

    /**
     * URI pointing to an image resource.
     */
    var uri: String


): IntroImage() {

    override fun describeContents(): Int = 0

    /**
     * uri is required: getValue throws when the key is absent.
     */
    constructor(source: Map<String, Any?> ): this(
        uri = source.getValue("uri") as String,
    )

    constructor(json: JSONObject): this(json.toMap())

    override fun toJson(): JSONObject = JSONObject().apply {
        put("_type", "CustomImage")
        put("uri", uri)
    }

    override val _type: String = "CustomImage"
}
