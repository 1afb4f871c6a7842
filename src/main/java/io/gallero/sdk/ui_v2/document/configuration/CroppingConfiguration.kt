package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.ui_v2.common.Palette
import kotlinx.parcelize.Parcelize

/**
 * The configuration of the cropping screen for one page of a stored document.
 */
@Parcelize
@Immutable
data class CroppingConfiguration(
    var documentUuid: String,
    var pageUuid: String,
    var appearance: CroppingAppearanceConfiguration = CroppingAppearanceConfiguration(),
    var screens: CroppingScreenConfiguration = CroppingScreenConfiguration(),
    var localization: CroppingTextLocalization = CroppingTextLocalization(),
    var documentAnalysisMode: DocumentAnalysisMode = DocumentAnalysisMode.UNFILTERED_DOCUMENT,
    var palette: Palette = Palette(),
) : Parcelable
