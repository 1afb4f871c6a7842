/*
 * Supplies an injectable implementation of OcrPdfRenderer.BitmapBinarizer with no members of its
 * own.
 */
package io.gallero.sdk.intelligence

import io.gallero.sdk.ocr.intelligence.OcrPdfRenderer
import javax.inject.Inject

class ImageProcessorBitmapBinarizer @Inject constructor() : OcrPdfRenderer.BitmapBinarizer
