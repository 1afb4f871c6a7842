/*
 * Drives the crop screen for one page of a scan session. The page is found from the id in the
 * arguments, its original bitmap is loaded, and polygon, rotation and detection data are kept in a
 * CroppingState. Init reports a missing id or page to the session, checks the EdgeDetectionUI
 * licence and loads the bitmap on ioDispatcher. It then either runs detection to set the polygon
 * or only refreshes the detected polygon and snapping lines. detectedPolygon is written by both
 * detection paths and feeds detectEnabled. applyCrop writes only the changed rotation and polygon
 * back to the page on backgroundDispatcher and always ends with saveCrop.
 */
package io.gallero.sdk.ui_v2.document.screen.crop

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sap.SdkFeature
import io.gallero.sdk.core.ImageRotation
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.process.DocumentQualityAnalyzer
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.utils.rotationFromDegrees
import io.gallero.sdk.ui_v2.document.configuration.CroppingScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentAnalysisMode
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.isDefault
import io.gallero.sdk.util.isSimilarWithThreshold
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class CroppingViewModel(
    val config: CroppingScreenConfiguration,
    val scanSession: ICroppingViewModel,
    val contourDetector: ContourDetector,
    private val documentAnalysisMode: DocumentAnalysisMode,
    val documentQualityAnalyzer: DocumentQualityAnalyzer,
    val bottomBarBackground: GalleroColor,
    val topBarBackground: GalleroColor,
    val ioDispatcher: CoroutineContext,
    val backgroundDispatcher: CoroutineContext,
    arguments: Bundle
) : ViewModel() {

    /**
     * Read from the "pageIdArg" key; it is null when the key is absent, and init reports that to
     * the session.
     */
    private val pageId = arguments.getString("pageIdArg")

    /**
     * Null when there is no id or the document has no such page; applyCrop then returns at once
     * and the bitmap is never loaded.
     */
    private val page: Page? = pageId?.let { scanSession.document.findPage(it) }

    /**
     * Set to true when applyCrop starts writing changes to the page.
     */
    val processing = MutableStateFlow(false)

    val bitmap = MutableStateFlow<Bitmap?>(null)

    /**
     * Starts from the page's stored polygon, or the full polygon when the page or its polygon is
     * null.
     */
    val state = CroppingState(page?.getPolygon() ?: PolygonHelper.getFullPolygon())

    /**
     * Latest detector result; it is null before any detection and after a run with
     * ERROR_NOTHING_DETECTED.
     */
    private val detectedPolygon = MutableStateFlow<List<PointF>?>(null)

    // Detection is offered only when a detected polygon exists that differs from the current one
    val detectEnabled: StateFlow<Boolean> = combine(state.polygonType, state.polygon, detectedPolygon, ::Triple).map { (type, polygon, detected) ->
        detected != null && type != CroppingState.PolygonType.DETECTION &&
                (!polygon.isSimilarWithThreshold(detected, 0.02f) || polygon.isEmpty())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Reset is offered unless the last change was a reset or the polygon is already the default
     * one; both flags start as true until the first combined emission.
     */
    val resetEnabled: StateFlow<Boolean> = combine(state.polygonType, state.polygon, ::Pair).map { (type, polygon) ->
        type != CroppingState.PolygonType.RESET && !polygon.isDefault()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    init {
        // A missing id and an unknown id get different error messages; either way the loader
        // coroutine below stops at its null check.
        if (pageId == null) {
            viewModelScope.launch {
                scanSession.documentError("Page id not found!")
            }
        } else if (page == null) {
            viewModelScope.launch {
                scanSession.documentError("Page with $pageId not found!")
            }
        }
        viewModelScope.launch {
            val p = page ?: return@launch
            // Without the licence the bitmap stays null, so a later detectPolygon finds no bitmap
            // and returns.
            if (!SapSingleton.getManager().checkFeature(SdkFeature.EdgeDetectionUI)) {
                scanSession.documentError("Feature SdkFeature.EdgeDetectionUI not licensed!")
                return@launch
            }
            bitmap.value = withContext(ioDispatcher) {
                p.getOriginalBitmap()
            }

            // An empty stored polygon is replaced by detection; otherwise the user's earlier crop
            // is kept.
            if (p.getPolygon().isEmpty()) {
                detectPolygon()
            } else {
                updateMagneticLines()
            }
        }
    }

    /**
     * Quality is analysed on the filtered document image in FILTERED_DOCUMENT mode and on the
     * unfiltered image otherwise.
     */
    private fun getPageBitmap(page: Page) =
        if (documentAnalysisMode == DocumentAnalysisMode.FILTERED_DOCUMENT) page.getDocumentBitmap() else page.getUnfilteredBitmap()

    private fun hasPolygonChanged(): Boolean {
        val page = page ?: return false
        // False when there is no page or the page has no polygon; otherwise the page polygon is
        // compared with the edited one using the default threshold.
        return !(page.getPolygon() ?: return false).isSimilarWithThreshold(state.polygon.value)
    }

    /**
     * The degrees held in state are turned into an ImageRotation before comparing, so for example
     * 90 against a page with no rotation counts as a change.
     */
    private fun hasRotationChanged() = page?.getRotation() != rotationFromDegrees(state.rotation.value)

    private fun hasPendingChanges() = hasRotationChanged() || hasPolygonChanged()

    // Runs detection only to refresh the detected polygon and the snapping lines, keeping the page's polygon
    private suspend fun updateMagneticLines() {
        withContext(backgroundDispatcher) {
            // A null detector result leaves the detected polygon and the lines unchanged.
            val output = contourDetector.detect(bitmap.value!!) ?: return@withContext
            if (output.status == DocumentDetectionStatus.ERROR_NOTHING_DETECTED) {
                detectedPolygon.value = null
            } else {
                detectedPolygon.value = output.polygonF
            }
            // Vertical lines go into detectedLines and horizontal lines into lines.
            state.detectedLines.value = output.verticalLines
            state.lines.value = output.horizontalLines
        }
    }

    fun applyCrop() {
        val page = page ?: return
        // With nothing changed the page is left untouched and the screen just navigates back.
        if (!hasPendingChanges()) {
            scanSession.goBack()
            return
        }
        // Only the changed parts are passed on: after a pure 90° turn the rotation is
        // rotationFromDegrees(90) and the polygon is null. An unchanged rotation becomes NONE.
        val polygon = if (hasPolygonChanged()) state.polygon.value else null
        val rotation = if (hasRotationChanged()) rotationFromDegrees(state.rotation.value) else ImageRotation.NONE
        viewModelScope.launch {
            processing.value = true
            try {
                withContext(backgroundDispatcher) {
                    if (!SapSingleton.getManager().checkFeature(SdkFeature.EdgeDetectionUI)) {
                        return@withContext
                    }
                    page.applyChanges(rotation, polygon)
                    page.setDetectionStatus(state.status.value)
                    // Quality is recomputed only for pages that already carry a quality value, and
                    // only with the ImageProcessing licence.
                    if (page.getQuality() != null && SapSingleton.getManager().checkFeature(SdkFeature.ImageProcessing)) {
                        getPageBitmap(page)?.let {
                            page.setQuality(documentQualityAnalyzer.analyze(it, 0))
                        }
                    }
                    scanSession.refreshPageState()
                }
            } finally {
                // In finally, so saveCrop runs after success, after the licence early-return and
                // after an exception.
                scanSession.saveCrop()
            }
        }
    }

    /**
     * When nothing is detected the full polygon is set and the lines keep their old values.
     * Tagging the result as DETECTION turns detectEnabled off until the polygon type changes.
     */
    fun detectPolygon() {
        viewModelScope.launch {
            withContext(backgroundDispatcher) {
                val output = bitmap.value?.let { contourDetector.detect(it) } ?: return@withContext
                if (output.status == DocumentDetectionStatus.ERROR_NOTHING_DETECTED) {
                    detectedPolygon.value = null
                    state.updatePolygon(PolygonHelper.getFullPolygon(), output.status, CroppingState.PolygonType.DETECTION)
                } else {
                    detectedPolygon.value = output.polygonF
                    state.updatePolygon(output.polygonF, output.status, CroppingState.PolygonType.DETECTION)
                    state.detectedLines.value = output.verticalLines
                    state.lines.value = output.horizontalLines
                }
            }
        }
    }

    /**
     * Delegates to CroppingState; resetEnabled and detectEnabled recompute from its polygon flows.
     */
    fun resetPolygon() {
        state.resetPolygon()
    }

    fun rotatePolygon() {
        state.rotate()
    }
}
