package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import org.json.JSONObject

/**
 * Base class for the styles of the Finder frame:
 * [FinderCorneredStyle] and [FinderStrokedStyle].
 */
@Immutable
sealed class FinderStyle : Parcelable {
    /**
     * Serializes this [FinderStyle] instance into a JSON object.
     *
     * @return A [JSONObject] representing this [FinderStyle].
     */
    internal abstract fun toJson(): JSONObject

    /**
     * Every new subclass of this sealed class needs its own branch in fromMap.
     */
    companion object {
        /**
         * Creates a default instance of the [FinderCorneredStyle].
         */
        @JvmStatic
        fun createDefaultCornered(): FinderCorneredStyle = FinderCorneredStyle.createDefault()

        /**
         * Creates a default instance of the [FinderStrokedStyle].
         */
        @JvmStatic
        fun createDefaultStroked(): FinderStrokedStyle = FinderStrokedStyle.createDefault()

        /**
         * Internal helper function for deserializing a [FinderStyle] from a [Map].
         */
        @JvmStatic
        internal fun fromMap(source: Map<String, Any?>): FinderStyle {
            // A missing "_type" gives null and ends in the exception below, as does any name
            // without a branch. Each name must equal what that subclass's toJson writes under
            // "_type".
            val classType = source["_type"]
            return when (classType) {
                "FinderCorneredStyle" -> FinderCorneredStyle(source)
                "FinderStrokedStyle" -> FinderStrokedStyle(source)
                else -> throw IllegalArgumentException("Unknown child class name: ${source["_type"]}")
            }
        }
    }
}
