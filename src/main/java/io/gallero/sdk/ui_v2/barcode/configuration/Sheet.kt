/*
 * Holds sheet settings: a mode, a collapsed visible height and a list button. It is built from
 * defaults, a map or a JSONObject, with each missing key taking the primary constructor's default,
 * and toJson writes every field under the key the map constructor reads.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BadgedButton
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
public data class Sheet(
    var mode: SheetMode = SheetMode.COLLAPSED_SHEET,
    var collapsedVisibleHeight: CollapsedVisibleHeight = CollapsedVisibleHeight.SMALL,
    var listButton: BadgedButton = BadgedButton()
) : Parcelable {

    public companion object {

        @JvmStatic
        public fun default(): Sheet = Sheet()
    }

    /**
     * Keys are tested with containsKey, so a present key holding null or a wrongly typed value
     * fails its cast instead of taking the default.
     */
    public constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("mode")) {
            // valueOf needs an exact constant name such as "BUTTON"; any other string throws
            // IllegalArgumentException.
            SheetMode.fromJson(source["mode"] as String)
        } else {
            SheetMode.COLLAPSED_SHEET
        },
        if (source.containsKey("collapsedVisibleHeight")) {
            CollapsedVisibleHeight.fromJson(source["collapsedVisibleHeight"] as String)
        } else {
            CollapsedVisibleHeight.SMALL
        },
        if (source.containsKey("listButton")) {
            BadgedButton(source["listButton"] as Map<String, Any?>)
        } else {
            BadgedButton()
        }
    )

    public constructor(json: JSONObject) : this(json.toMap())

    public fun toJson(): JSONObject = JSONObject().apply {
        put("mode", mode.toJson())
        put("collapsedVisibleHeight", collapsedVisibleHeight.toJson())
        put("listButton", listButton.toJson())
    }

}
