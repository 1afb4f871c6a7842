/*
 * Declares an OcrPerformer implementation that adds no members of its own.
 */
package io.gallero.sdk.ocr.intelligence

import io.gallero.sdk.ocr.process.OcrPerformer

class TesseractOcrPerformer : OcrPerformer
