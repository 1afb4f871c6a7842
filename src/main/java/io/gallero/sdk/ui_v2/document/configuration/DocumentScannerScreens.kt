/*
 * Groups the camera, review, cropping and page-reorder screen configurations into one parcelable
 * value. toJson nests each screen's own JSON under its key. The JSON constructor converts the
 * object with toMap and delegates to the map constructor. That constructor builds each screen from
 * its nested map, or uses that screen's default instance when the key is absent.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
@Immutable
data class DocumentScannerScreens(
    var camera: CameraScreenConfiguration = CameraScreenConfiguration(),
    var review: ReviewScreenConfiguration = ReviewScreenConfiguration(),
    var cropping: CroppingScreenConfiguration = CroppingScreenConfiguration(),
    var reorderPages: ReorderPagesScreenConfiguration = ReorderPagesScreenConfiguration()
) : Parcelable {

    companion object {
        @JvmStatic
        fun default() = DocumentScannerScreens()
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            // All four keys are always written, so the output read back by the JSON constructor
            // never falls to defaults.
            put("camera", camera.toJson())
            put("review", review.toJson())
            put("cropping", cropping.toJson())
            put("reorderPages", reorderPages.toJson())
        }
    }

    /**
     * A present key whose value is not a map, including JSONObject.NULL, throws ClassCastException
     * at the cast rather than falling back to the default screen.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        camera = if (source.containsKey("camera"))
            CameraScreenConfiguration((source["camera"] as Map<String, Any?>))
        else CameraScreenConfiguration(),
        review = if (source.containsKey("review"))
            ReviewScreenConfiguration((source["review"] as Map<String, Any?>))
        else ReviewScreenConfiguration(),
        cropping = if (source.containsKey("cropping"))
            CroppingScreenConfiguration((source["cropping"] as Map<String, Any?>))
        else CroppingScreenConfiguration(),
        reorderPages = if (source.containsKey("reorderPages"))
            ReorderPagesScreenConfiguration((source["reorderPages"] as Map<String, Any?>))
        else ReorderPagesScreenConfiguration()
    )
}
