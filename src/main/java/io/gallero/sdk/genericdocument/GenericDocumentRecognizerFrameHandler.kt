/*
 * Runs generic document recognition on camera preview frames and delivers the outcome to
 * registered result handlers. Each frame first passes a license check per accepted document type;
 * a failed check sends a license Failure to every handler and ends the frame. Otherwise any finder
 * rect is squared and shifted inside the frame, then passed with the frame to the recognizer, and
 * a non-null result goes to the handlers as a Success. The lateinit fields must be assigned before
 * the first handleFrame call, or reading them throws.
 */
package io.gallero.sdk.genericdocument

import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.util.log.Logger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class GenericDocumentRecognizerFrameHandler : FrameHandler() {

    private lateinit var recognizer: GenericDocumentRecognizer
    private var accumulate: Boolean = false
    private lateinit var resultHandlers: Set<ResultHandler>
    private lateinit var sapManager: SapManager
    private lateinit var logger: Logger

    // Turns the finder rect into a square around its center, shifted back inside the frame bounds.
    private fun computeSquareCrop(width: Int, height: Int, changeOrientation: Boolean, origRect: Rect): Rect {
        // A rect that is already square is returned unchanged, even if it extends past the frame.
        if (origRect.width() == origRect.height()) {
            return origRect
        } else {
            val minEdge = min(width, height)
            // Uses the longer edge, capped at the shorter frame edge so the square can always fit
            // inside the frame.
            val side = max(origRect.height(), origRect.width()).coerceAtMost(minEdge)
            // Integer halving means an odd side loses a pixel: side 301 gives offset 150, so the
            // edges end up 300 apart.
            val offset = side / 2
            val cx = origRect.centerX()
            val cy = origRect.centerY()
            var left = cx - offset
            var top = cy - offset
            var right = cx + offset
            var bottom = cy + offset

            // When the frame is rotated 90 or 270 degrees, width and height swap for the bounds
            // check.
            val w = if (changeOrientation) height else width
            val h = if (changeOrientation) width else height
            return if (left < 0 || top < 0 || right > w || bottom > h) {
                val adjustLeft = if (left < 0) abs(left) else 0
                val adjustTop = if (top < 0) abs(top) else 0
                val adjustRight = if (right > w) right - w else 0
                val adjustBottom = if (bottom > h) bottom - h else 0
                // Both edges move by the same amount, so the size is kept. Example: w=640, cx=600,
                // offset 100 gives right 700 and adjustRight 60, so left becomes 440 and right
                // becomes 640.
                left -= (adjustRight - adjustLeft)
                top -= (adjustBottom - adjustTop)
                right -= (adjustRight - adjustLeft)
                bottom -= (adjustBottom - adjustTop)
                Rect(left, top, right, bottom)
            } else {
                Rect(left, top, right, bottom)
            }
        }
    }


    /**
     * Makes concurrent frames run one at a time on this handler instance.
     */
    @Synchronized
    override fun handleFrame(previewFrame: Frame): Boolean {
        logger.logMethod()
        // The check stops at the first type whose feature check fails. An empty type list passes
        // with no checks at all. The else branch returns false from handleFrame itself, so a type
        // not listed here skips the handlers entirely.
        val recognitionAllowed = recognizer.acceptedDocumentTypes.all { doc ->
            when (doc) {
                RootDocumentType.DeIdCardFront,
                RootDocumentType.DeIdCardBack,
                RootDocumentType.DeResidencePermitFront,
                RootDocumentType.DeResidencePermitBack,
                RootDocumentType.DePassport ->
                    sapManager.checkFeature(SdkFeature.IdCardScanning)
                RootDocumentType.DeDriverLicenseFront,
                RootDocumentType.DeDriverLicenseBack ->
                    sapManager.checkFeature(SdkFeature.FeatureDriverLicenseRecognition)
                RootDocumentType.EuropeanHealthInsuranceCard,
                RootDocumentType.DeHealthInsuranceCardFront ->
                    sapManager.checkFeature(SdkFeature.EHICRecognition)
                else -> return false
            }
        }

        if (!recognitionAllowed) {
            val fail = FrameHandlerResult.Failure<SdkLicenseError>(
                    SdkLicenseError(sapManager.licenseInfo.licenseStatusMessage)
            )
            processResult {
                synchronized(resultHandlers) {
                    // The non-short-circuit or calls every handler, even after one has returned
                    // true, and passes the combined flag to processResult.
                    resultHandlers.fold(false) { acc, rh ->
                        acc or rh.handleResult(fail)
                    }
                }
            }
            // Recognition is skipped for this frame, and false is returned whatever the handlers
            // reported.
            return false
        }

        val imageOrientation = previewFrame.frameOrientation
        // A 90 or 270 orientation marks the frame as transposed, so computeSquareCrop bounds the
        // square by the swapped dimensions.
        val finderRect = previewFrame.finderRect?.let { rect ->
            val transposed = listOf(90, 270).contains(imageOrientation)
            computeSquareCrop(previewFrame.width, previewFrame.height, transposed, rect)
        }
        val recognitionResult = recognizer.recognize(
                previewFrame.frameData,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                finderRect,
                accumulate
        )

        // A null result reaches no handler and returns true. Otherwise the return value is what
        // processResult gives for the handlers' combined flag.
        return recognitionResult?.let { result ->
            val wrappedResult: FrameHandlerResult<GenericDocumentRecognitionResult?, SdkLicenseError> = FrameHandlerResult.Success(result)
            processResult {
                synchronized(resultHandlers) {
                    resultHandlers.fold(false) { acc, rh ->
                        acc or rh.handleResult(wrappedResult)
                    }
                }
            }
        } ?: true
    }

    /**
     * Fixes BaseResultHandler's types to this handler's recognition result and license error.
     */
    interface ResultHandler :
            BaseResultHandler<GenericDocumentRecognitionResult?, SdkLicenseError>

    abstract class GenericDocumentRecognizerResultHandler : ResultHandler

    companion object
}
