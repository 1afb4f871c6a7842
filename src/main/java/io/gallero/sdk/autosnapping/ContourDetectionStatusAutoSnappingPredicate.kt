/*
 * Lets a snap through only after a run of OK detection statuses. The count of OK frames goes up on
 * each OK status below the required count and drops to zero on any other status.
 */
package io.gallero.sdk.autosnapping

import io.gallero.sdk.camera.autosnapping.IAutoSnappingPredicate
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import java.util.concurrent.atomic.AtomicInteger

internal class ContourDetectionStatusAutoSnappingPredicate: IAutoSnappingPredicate<DocumentDetectionStatus> {

    private val consecutiveOkCount = AtomicInteger(0)

    override fun checkState(param: DocumentDetectionStatus): Boolean {
        val isOkStatus = param == DocumentDetectionStatus.OK
        // Example: three OK frames give false, false, true. The count then stays at 2, so later OK
        // frames keep returning true until a non-OK status clears it.
        val isEnoughOkStatuses = consecutiveOkCount.get() >= OK_STATUS_REQUIRED_COUNT

        return if (isOkStatus && isEnoughOkStatuses) {
            true
        } else {
            if (isOkStatus) {
                consecutiveOkCount.incrementAndGet()
            } else {
                consecutiveOkCount.set(0)
            }
            false
        }
    }

    companion object {
        private const val OK_STATUS_REQUIRED_COUNT = 2
    }
}
