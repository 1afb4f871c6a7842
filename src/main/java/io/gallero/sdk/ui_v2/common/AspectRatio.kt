package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The width to height aspect ratio.
 */
@Parcelize
@Immutable
data class AspectRatio(

    /** The width component of the aspect ratio. */
    val width: Double = 1.0,

    /** The height component of the aspect ratio. */
    val height: Double = 1.0,

    ): Parcelable {

    companion object {}

    /**
     * Accepts any Number, so an integer 16 becomes 16.0. A missing key keeps 1.0, so an empty map
     * gives a 1:1 ratio.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String,Any?>) : this(
        width = if (source.containsKey("width")) (source["width"] as Number).toDouble() else 1.0,
height = if (source.containsKey("height")) (source["height"] as Number).toDouble() else 1.0,
    )

    fun toJson(): JSONObject = JSONObject().apply {
        put("width", width)
        put("height", height)
    }
}
