/*
 * Defines the closed set of preview-button choices. Each one carries a _type tag and can serialize
 * itself with toJson. The companion gives one factory per choice, each returning that choice's
 * default. The companion's invoke reads the map's _type entry and passes the whole map to the
 * matching subclass constructor.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import org.json.JSONException
import org.json.JSONObject

@Immutable
sealed class PreviewButton : Parcelable {
    /**
     * Each subclass's value must equal the name that invoke matches for it, or maps carrying that
     * tag are rejected.
     */
    abstract val _type: String
    @Throws(JSONException::class)
    abstract fun toJson(): JSONObject
    /**
     * invoke throws IllegalArgumentException when _type is missing, null, or any value other than
     * the three listed names.
     */
    public companion object {
        @JvmStatic
        public fun textButtonMode(): TextButtonMode = TextButtonMode.default_()
        @JvmStatic
        public fun pagePreviewMode(): PagePreviewMode = PagePreviewMode.default()
        @JvmStatic
        public fun noButtonMode(): NoButtonMode = NoButtonMode.default_()
        // Creates the subclass named by the "_type" entry of the source map.
        @JvmStatic
        operator fun invoke(source: Map<String, Any?>): PreviewButton = when(source["_type"]) {
                "TextButtonMode" -> TextButtonMode(source)
                "PagePreviewMode" -> PagePreviewMode(source)
                "NoButtonMode" -> NoButtonMode(source)
                else -> throw IllegalArgumentException("Unknown child class name: " + source["_type"])
            }
    }
}
