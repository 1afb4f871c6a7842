/*
 * Holds the settings for the barcode AR overlay: whether it is visible, the counter badge,
 * automatic selection, where item info sits, the polygon styles and the per-item text and polygon
 * styles. An instance can be built from defaults, from a key/value map, or from a JSONObject,
 * which is first turned into a map. It converts back out with toJson, or through a Parcel using
 * writeToParcel and CREATOR, and those two must read and write fields in the same order.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.compose.runtime.Immutable

import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText

import org.json.JSONObject

/**
 * The defaults here are repeated in the map constructor's else branches, so a changed default must
 * be edited in both places to stay consistent.
 */
@Immutable
public data class ArOverlayGeneralConfiguration(
    var visible: Boolean = false,
    var counterBadge: BadgeStyle = BadgeStyle(
        background = BackgroundStyle(),
        foregroundColor = GalleroColor("?sbColorOnSurface", false),
    ),
    var automaticSelectionEnabled: Boolean = false,
    var barcodeItemInfoPosition: BarcodeItemInfoPosition = BarcodeItemInfoPosition.BELOW,
    var polygon: ArOverlayPolygonConfiguration = ArOverlayPolygonConfiguration(
        true,
        PolygonStyle(),
        PolygonStyle(),
    ),
    var barcodeItemConfiguration: BarcodeItemConfiguration = BarcodeItemConfiguration(
        true,
        StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
        StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
        StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
        StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
        PolygonStyle(GalleroColor("?sbColorPositive", false), GalleroColor("?sbColorPositive", false), 1.0, 5.0),
        PolygonStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false), 1.0, 5.0),
    ),
) : Parcelable {
    /**
     * Each absent key falls back to the primary constructor's default. A key that is present but
     * mapped to null still counts as present, so it is cast instead of defaulted, and the cast
     * fails with an exception, as does a value of the wrong type.
     */
    public constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) {
            source["visible"] as Boolean
        } else {
            false
        },
        counterBadge = if (source.containsKey("counterBadge")) {
            // Nested objects arrive as maps and are handed to the child type's own map
            // constructor.
            BadgeStyle(source["counterBadge"] as Map<String, Any?>)
        } else {
            BadgeStyle(
                background = BackgroundStyle(),
                foregroundColor = GalleroColor("?sbColorOnSurface", false),
            )
        },
        automaticSelectionEnabled = if (source.containsKey("automaticSelectionEnabled")) {
            source["automaticSelectionEnabled"] as Boolean
        } else {
            false
        },
        barcodeItemInfoPosition = if (source.containsKey("barcodeItemInfoPosition")) {
            BarcodeItemInfoPosition.fromJson(source["barcodeItemInfoPosition"] as String)
        } else {
            BarcodeItemInfoPosition.BELOW
        },
        polygon = if (source.containsKey("polygon")) {
            ArOverlayPolygonConfiguration(source["polygon"] as Map<String, Any?>)
        } else {
            ArOverlayPolygonConfiguration(
                true,
                PolygonStyle(),
                PolygonStyle(),
            )
        },
        barcodeItemConfiguration = if (source.containsKey("barcodeItemConfiguration")) {
            BarcodeItemConfiguration(source["barcodeItemConfiguration"] as Map<String, Any?>)
        } else {
            BarcodeItemConfiguration(
                true,
                StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
                StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
                StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
                StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
                PolygonStyle(GalleroColor("?sbColorPositive", false), GalleroColor("?sbColorPositive", false), 1.0, 5.0),
                PolygonStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false), 1.0, 5.0),
            )
        },
    )
    /**
     * Goes through toMap, so JSON input gets the same defaults and the same cast rules as the map
     * constructor.
     */
    @Suppress("MethodOverloading")
    public constructor(json: JSONObject) : this(
        json.toMap(),
    )

    /**
     * Writes all six keys under the same names the map constructor reads, with nested values
     * serialized by their own toJson.
     */
    public fun toJson(): JSONObject = JSONObject().apply {
        put("visible", visible)
        put("counterBadge", counterBadge.toJson())
        put("automaticSelectionEnabled", automaticSelectionEnabled)
        put("barcodeItemInfoPosition", barcodeItemInfoPosition.toJson())
        put("polygon", polygon.toJson())
        put("barcodeItemConfiguration", barcodeItemConfiguration.toJson())
    }

    override fun describeContents(): Int = 0

    /**
     * The order here is a contract with createFromParcel. Booleans are written as 1 or 0 and the
     * enum as its name. The counter badge goes in through writeParcelable, but polygon and
     * barcodeItemConfiguration are written inline by calling their writeToParcel directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeParcelable(counterBadge, flags)
        parcel.writeInt(if (automaticSelectionEnabled) 1 else 0)
        parcel.writeString(barcodeItemInfoPosition.name)
        polygon.writeToParcel(parcel, flags)
        barcodeItemConfiguration.writeToParcel(parcel, flags)
    }

    public companion object {
        /**
         * Equivalent to calling the no-argument constructor, with every field at its default.
         */
        @JvmStatic
        public fun default(): ArOverlayGeneralConfiguration = ArOverlayGeneralConfiguration()

        @JvmField
        public val CREATOR: Parcelable.Creator<ArOverlayGeneralConfiguration> =
            object : Parcelable.Creator<ArOverlayGeneralConfiguration> {
                @Suppress("KotlinBuiltins")
                override fun createFromParcel(parcel: Parcel): ArOverlayGeneralConfiguration =
                    ArOverlayGeneralConfiguration(
                        visible = parcel.readInt() != 0,
                        counterBadge = parcel.readParcelable<BadgeStyle>(ArOverlayGeneralConfiguration::class.java.classLoader)!!,
                        automaticSelectionEnabled = parcel.readInt() != 0,
                        barcodeItemInfoPosition = BarcodeItemInfoPosition.valueOf(parcel.readString()!!),
                        polygon = parcelableCreator<ArOverlayPolygonConfiguration>().createFromParcel(parcel),
                        barcodeItemConfiguration = parcelableCreator<BarcodeItemConfiguration>().createFromParcel(parcel),
                    )

                // Returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<ArOverlayGeneralConfiguration?> = arrayOfNulls(size)
            }
    }
}
