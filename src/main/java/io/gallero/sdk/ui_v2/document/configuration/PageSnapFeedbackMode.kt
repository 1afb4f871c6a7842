package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.IgnoredOnParcel
import org.json.JSONObject

/**
 * Defines the feedback when a new page has been captured.
 */
@Immutable
sealed class PageSnapFeedbackMode: Parcelable {

    /**
     * Each subclass fixes this to a constant, so it is left out of the parcel.
     */
    @IgnoredOnParcel
    abstract val _type: String

    /**
     * Implementations must write "_type" so invoke can pick the subclass when reading the JSON
     * back.
     */
    abstract fun toJson(): JSONObject

    companion object {
        /**
         * Returns default configuration for page snap for checkmark animation feedback.
         */
        @JvmStatic
        fun pageSnapCheckMarkAnimation() = PageSnapCheckMarkAnimation.default()

        /**
         * Returns a default configuration for page snap for no feedback.
         */
        @JvmStatic
        fun pageSnapFeedbackNone() = PageSnapFeedbackNone.default_()

        /**
         * Returns the default configuration when page snap funnel animation feedback is used.
         */
        @JvmStatic
        fun pageSnapFunnelAnimation() = PageSnapFunnelAnimation.default_()

        /**
         * A missing or unrecognized "_type" throws IllegalArgumentException. A new subclass needs
         * its own branch here.
         */
        @JvmStatic
        operator fun invoke(source: Map<String, Any?>): PageSnapFeedbackMode =
            when (source["_type"]) {
                "PageSnapCheckMarkAnimation" -> PageSnapCheckMarkAnimation(source)
                "PageSnapFeedbackNone" -> PageSnapFeedbackNone(source)
                "PageSnapFunnelAnimation" -> PageSnapFunnelAnimation(source)
                else -> throw IllegalArgumentException("Unknown child class name: ${source["_type"]}")
            }
    }
}
