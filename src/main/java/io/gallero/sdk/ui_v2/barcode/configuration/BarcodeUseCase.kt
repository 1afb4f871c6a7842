/*
 * Sealed family of scanning modes, each turned into JSON and carrying a _type tag; the companion
 * builds the matching subclass from a map by that tag and offers a factory for each mode's
 * defaults.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import org.json.JSONObject

@Immutable
sealed class BarcodeUseCase : Parcelable {

    abstract val _type : String

    abstract fun toJson(): JSONObject

    companion object {

        @JvmStatic
        operator fun invoke(source: Map<String, Any?>): BarcodeUseCase = when (source["_type"]) {
            "SingleScanningMode" -> SingleScanningMode(source)
            "MultipleScanningMode" -> MultipleScanningMode(source)
            "FindAndPickScanningMode" -> FindAndPickScanningMode(source)
            else -> throw IllegalArgumentException("Unknown child class name: ${source["_type"]}")
        }

        @JvmStatic
        fun singleScanningMode() = SingleScanningMode.default()

        @JvmStatic
        fun multipleScanningMode() = MultipleScanningMode.default_()

        @JvmStatic
        fun findAndPickScanningMode() = FindAndPickScanningMode.default()
    }
}
