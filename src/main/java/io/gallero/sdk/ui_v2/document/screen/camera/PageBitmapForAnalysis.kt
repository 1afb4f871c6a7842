package io.gallero.sdk.ui_v2.document.screen.camera

import android.graphics.Bitmap
import io.gallero.sdk.docprocessing.Page

/** Render [page] to a bitmap for the quality analyzer. */
internal fun DocumentCameraViewModel.pageBitmapForAnalysis(page: Page): Bitmap? =
    getPageBitmapForMode(page)
