/*
 * An OcrPerformer whose read-only sapManager field is always null.
 */
package io.gallero.sdk.ocr.intelligence

import io.gallero.sap.SapManager
import io.gallero.sdk.ocr.process.OcrPerformer

class StubOcrPerformer : OcrPerformer {
    val sapManager: SapManager? = null
}
