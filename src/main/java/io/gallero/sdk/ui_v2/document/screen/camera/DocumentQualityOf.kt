package io.gallero.sdk.ui_v2.document.screen.camera

import android.graphics.Bitmap
import io.gallero.sdk.process.model.DocumentQuality

/** Analyzes the document quality of [bitmap]. */
internal suspend fun DocumentCameraViewModel.documentQualityOf(bitmap: Bitmap): DocumentQuality =
    analyzeQuality(bitmap)
