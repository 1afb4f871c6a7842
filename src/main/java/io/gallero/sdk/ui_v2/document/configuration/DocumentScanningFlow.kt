package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.ui_v2.common.Palette
import kotlinx.parcelize.Parcelize

/**
 * The whole configuration of the document scanning screens (camera, review, cropping, reorder),
 * handed to DocumentScannerActivity. With no documentUuid a draft document is used; with
 * cleanScanningSession false an earlier draft's pages are kept.
 */
@Parcelize
@Immutable
data class DocumentScanningFlow(
    var documentUuid: String? = null,
    var cleanScanningSession: Boolean = true,
    var appearance: DocumentFlowAppearanceConfiguration = DocumentFlowAppearanceConfiguration(),
    var outputSettings: DocumentScannerOutputSettings = DocumentScannerOutputSettings(),
    var screens: DocumentScannerScreens = DocumentScannerScreens(),
    var localization: DocumentScannerTextLocalization = DocumentScannerTextLocalization(),
    var palette: Palette = Palette(),
) : Parcelable {

    companion object {
        @JvmStatic
        fun default() = DocumentScanningFlow()
    }
}
